// Stand-in for the app's form field: httpcore's name and value pair.
package c.a.a.b;

import org.apache.http.message.BasicNameValuePair;

public class g extends BasicNameValuePair {
	public g(String name, String value) {
		super(name, value);
	}
}
