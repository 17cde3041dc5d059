// Stand-in for the app's multipart body builder: hands on to httpmime's MultipartEntityBuilder.
package c.a.a.a.a;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class j {
	private final MultipartEntityBuilder builder = MultipartEntityBuilder.create();

	public static j a() {
		return new j();
	}

	public j a(String name, byte[] data, ContentType type, String fileName) {
		builder.addBinaryBody(name, data, type, fileName);
		return this;
	}

	public j a(String name, String text) {
		builder.addTextBody(name, text);
		return this;
	}

	public HttpEntity c() {
		return builder.build();
	}
}
