package com.nornedor.ramcharitmanas;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database bundled in assets under the given name to the app's database path.
 */
public class AssetDatabaseHelper {

	private Context context;
	private String name;

	public AssetDatabaseHelper(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	/**
	 * Copies the asset only when no database of that name exists yet.
	 */
	public void importIfNotExist() throws IOException {
		if (!context.getDatabasePath(name).exists()) {
			copyDatabase();
		}
	}

	/**
	 * Overwrites the stored database with the asset.
	 */
	public void copyDatabase() throws IOException {
		File dbFile = context.getDatabasePath(name);
		dbFile.getParentFile().mkdirs();

		InputStream input = context.getAssets().open(name);
		OutputStream output = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.close();
		input.close();
	}
}
