/*
 * Checks that ReleaseObject.isZip is false with no name set, and true when "zip" appears anywhere
 * in the name, not only at the end.
 */
package com.mt.mclupdater;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReleaseObjectTest{
	
	@Test
	public void isZipChecksNameForZipAnywhere() {
		ReleaseObject release = new ReleaseObject();
		assertFalse(release.isZip());
		release.setName("build.zip.old");
		assertTrue(release.isZip());
		release.setName("app.jar");
		assertFalse(release.isZip());
	}
	
}
