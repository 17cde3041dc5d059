// Stand-in for the backend object store's client library: the callback that a query answers.
package com.parse;

public interface GetCallback<T> {
	void done(T object, ParseException error);
}
