/*
 * Fetches a repository's releases from the GitHub REST API and turns each into a ReleaseObject.
 * parseReleases gets the raw text from getJSON, parses it as a JSON array and copies each
 * release's fields, choosing a download URL from its assets. Read and parse errors are printed
 * rather than thrown.
 */
package com.mt.mclupdater.util;

import com.mt.mclupdater.ReleaseObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class GithubReleaseParser{
	
	public static ArrayList<ReleaseObject> parseReleases(String user, String repo){
		
		ArrayList<ReleaseObject> releases = new ArrayList<>();
		String json = getJSON(user, repo);
		
		JSONParser parser = new JSONParser();
		
		try {
			// A parse failure jumps to the catch before any release is added, so the list comes
			// back empty.
			JSONArray allReleases = (JSONArray)parser.parse(json);
			
			for(int i = 0; i < allReleases.size(); i++) {
				JSONObject release = (JSONObject)allReleases.get(i);
				
				String name = (String)release.get("name");
				String tagName = (String)release.get("tag_name");
				String desc = (String)release.get("body");
				Boolean prerelease = (Boolean)release.get("prerelease");			
				// Stays empty when no asset matches.
				String downloadURL = "";
				
				JSONArray assets = (JSONArray)release.get("assets");
				
				for(Object asset : assets) {
					//use the asset if it is bin.zip or a jar file; the last matching asset wins
					String assetName = (String)((JSONObject)asset).get("name");
					// Matches the exact name "bin.zip" or any name containing ".jar", e.g.
					// "tool.jar" or "tool.jar.sha1".
					if(assetName.equals("bin.zip") || assetName.contains(".jar")) {
						//get the download url from the asset json
						downloadURL = (String)((JSONObject)asset).get("browser_download_url");
					}
				}
					
				ReleaseObject releaseObject = new ReleaseObject();
				releaseObject.setName(name);
				releaseObject.setTagName(tagName);
				releaseObject.setDescription(desc);
				releaseObject.setFileURL(downloadURL);
				releaseObject.setPrerelease(prerelease);
				releases.add(releaseObject);
				
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return releases;
	}
	
	private static String getJSON(String user, String repo) {
		
		// The github.api system property overrides the public API base; only one page of up to 100
		// releases is fetched.
		String url = String.format("%s/repos/%s/%s/releases?per_page=100", System.getProperty("github.api", "https://api.github.com"), user, repo);
		
		StringBuilder jsonBuilder = new StringBuilder();
		
		try (InputStream response = new URL(url).openStream()) {
			
			byte[] bytes = response.readAllBytes();
			
			jsonBuilder.append(new String(bytes, StandardCharsets.UTF_8));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Empty if the request failed before any bytes were appended.
		return jsonBuilder.toString();
		
	}
	
}
