/*
 * Tests GithubReleaseParser.parseReleases against a local HTTP server from stubs.GithubApi that
 * serves release JSON files from stubs/releases. The server starts once before all tests and stops
 * after them, and its address goes into the github.api system property.
 */
package com.mt.mclupdater.util;

import static org.junit.Assert.*;

import com.mt.mclupdater.ReleaseObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.GithubApi;

public class GithubReleaseParserTest{
	
	static HttpServer server;
	
	@BeforeClass
	public static void startStandIn() throws Exception {
		server = GithubApi.start(0, "stubs/releases");
		// Port 0 asked the OS for a free port, so the real one is read back from the server here.
		System.setProperty("github.api", "http://127.0.0.1:" + server.getAddress().getPort());
	}
	
	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}
	
	@Test
	public void listsReleasesInApiOrder() {
		ArrayList<ReleaseObject> releases = GithubReleaseParser.parseReleases("demo", "app");
		assertEquals(3, releases.size());
		ReleaseObject beta = releases.get(0);
		assertEquals("Beta 3", beta.getName());
		assertEquals("v3.0-beta", beta.getTagName());
		// The expected text has non-ASCII characters, so this also checks that the UTF-8 response
		// is decoded correctly.
		assertEquals("Café fix ✓", beta.getDescription());
		assertTrue(beta.isPrerelease());
		assertEquals("https://example.com/v3/bin.zip", beta.getFileURL());
		assertFalse(releases.get(1).isPrerelease());
		assertEquals("https://example.com/v2/app.jar.sha1", releases.get(1).getFileURL());
		assertEquals("", releases.get(2).getFileURL());
	}
	
	@Test
	public void unknownRepositoryGivesEmptyList() {
		// No demo/missing.json exists, so the server answers 404, and the expected result is an
		// empty list rather than an exception.
		assertTrue(GithubReleaseParser.parseReleases("demo", "missing").isEmpty());
	}
	
}
