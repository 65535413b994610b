/*
 * Resolves each file name against the external storage root, which the constructor builds once. It
 * opens plain file streams there, and the caller has to close them.
 */
package impl;

import android.content.res.AssetManager;
import android.os.Environment;

import framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files live in the external storage directory; assets are read through AndroidGraphics and
 * AndroidAudio instead.
 */
public class AndroidFileIO implements FileIO {
	String externalStoragePath;

	public AndroidFileIO(AssetManager assets) {
		// The trailing separator lets readFile and writeFile append the bare file name directly.
		externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(externalStoragePath + fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// FileOutputStream creates the file, or truncates it if it already exists.
		return new FileOutputStream(externalStoragePath + fileName);
	}
}
