// Stand-in for the app's content types: n is httpcore's binary content type.
package c.a.a.a;

import org.apache.http.entity.ContentType;

public class b_2 {
	public static final ContentType n = ContentType.DEFAULT_BINARY;
}
