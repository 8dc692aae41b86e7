package com.solsatra.android.GAND.GloftM5SS;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Saves an HTML page into localDir. Images used with image maps are downloaded next to it, and
 * their URLs are rewritten to bare file names.
 */
public final class HTMLResourceDownloader {
	public ArrayList<String> resourceUrls;

	private String pageUrl;
	private String pageFileName;
	private String localDir;

	private boolean failed;

	boolean hasDownloaded;

	private String rewriteHtmlLine(String html) {
		String result = html;
		if (html.contains("<img") && html.contains("usemap")) {
			int i = html.indexOf("http");
			if (i != -1) {
				int j = i;

				// The URL ends at a double or single quote, or at the end of the line.
				for (; j < html.length() && html.charAt(j) != '"' && html.charAt(j) != '\''; j++) {
				}
				String originalUrl = html.substring(i, j);
				String localfile = localDir + "/" + toLocal(originalUrl);
				downloadFile(originalUrl, localfile);
				result = result.replace(originalUrl, toLocal(originalUrl));
			}
		}
		return result;
	}

	private void downloadFile(String originalUrl, String localfile) {
		try {
			java.net.URL url = new java.net.URL(originalUrl);
			URLConnection connection = url.openConnection();

			// both streams are closed on leaving, an error included
			try (BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
					BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(localfile))) {
				int b_in;
				while ((b_in = in.read()) != -1) {
					out.write(b_in);
					hasDownloaded = true;
				}

				// flushing output
				out.flush();
			}

		} catch (IOException e) {
			failed = true;
			e.printStackTrace();
		}
	}

	/**
	 * Returns the text after the last '/'. A string without a slash is returned whole.
	 */
	private static String toLocal(String originalUrl) {
		int slash = originalUrl.lastIndexOf('/');
		return originalUrl.substring(slash + 1);
	}

	public HTMLResourceDownloader(String pageUrl_, String localDir_, String pageFileName) {
		pageUrl = pageUrl_;
		localDir = localDir_;
		this.pageFileName = pageFileName;
		resourceUrls = new ArrayList<String>();
		hasDownloaded = false;
		// Starts out failed. An HTTP 200 page clears this (see downloadPage).
		failed = true;
	}

	/**
	 * Deletes the plain files in localDir first. An HTTP 200 page succeeds unless it names
	 * image-map images and none of them could be downloaded.
	 */
	public final void downloadPage() {
		// removing old files (if any) from the local directory
		File dir = new File(localDir);
		dir.mkdirs(); // create local dir if there isn't one
		BufferedReader in = null;
		PrintWriter out = null;
		try {
			if (dir.isDirectory())
			{
			    String[] children = dir.list();
			    for (int i = 0; i < children.length; i++)
			    {
			        new File(dir, children[i]).delete();
			    }
			}

			// The page file is created before the request, so a non-200 response leaves it empty.
			out = new PrintWriter(new FileWriter(localDir + "/" + pageFileName));

			// fetch the page and rewrite its lines
			java.net.URL url = new java.net.URL(pageUrl);
			java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();

			if ((conn.getResponseCode() == java.net.HttpURLConnection.HTTP_OK)) {
				failed = false;
				in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

				String line;
				while ((line = in.readLine()) != null) {
					out.println(rewriteHtmlLine(line));
				}
			} else {
				failed = true;
			}

			if (hasDownloaded)
				failed = false;
		} catch (Exception e) {
			failed = true;
			e.printStackTrace();
		} finally {
			// the page and the connection are closed on every path
			if (out != null)
				out.close();
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public final boolean hasFailed() {
		return failed;
	}
}
