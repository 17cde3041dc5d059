/*
 * Decodes the whole stream as UTF-8 and splits each non-blank line on commas. The -1 limit keeps
 * trailing empty fields, so "a,b," gives three fields. Closing the reader also closes the stream.
 * An IOException is printed, and the rows read before it are returned.
 */
package com.android.opa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma separated rows, one String[] a line
 */
class CsvReader {
	private final InputStream input;

	CsvReader(InputStream input) {
		this.input = input;
	}

	List<String[]> readRows() {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0)
					rows.add(line.split(",", -1));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rows;
	}
}
