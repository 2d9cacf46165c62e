/*
 * Holds one release's name, description, download URL, tag name and prerelease flag, set all at
 * once through the constructor or, as the release parser does, through the no-argument constructor
 * and setters.
 */
package com.mt.mclupdater;

public class ReleaseObject{
	
	String name;
	String description;
	String fileURL;
	String tagName;
	boolean prerelease;
	
	public ReleaseObject(String name, String description, String fileURL, String tagName, boolean prerelease) {
		super();
		this.name = name;
		this.description = description;
		this.fileURL = fileURL;
		this.tagName = tagName;
		this.prerelease = prerelease;
	}
	
	/**
	 * Text fields start empty and prerelease false, so getters return no null before setters run.
	 */
	public ReleaseObject() {
		this.name = "";
		this.description = "";
		this.fileURL = "";
		this.tagName = "";
		this.prerelease = false;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public boolean isPrerelease() {
		return prerelease;
	}

	public void setPrerelease(boolean prerelease) {
		this.prerelease = prerelease;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	/**
	 * Looks only at the release name, not the file URL; any name containing ".zip", such as
	 * "pack.zip", counts.
	 */
	public boolean isZip() {
		return name.contains(".zip");
	}

	@Override
	public String toString() {
		return "ReleaseObject [name=" + name + ", description=" + description + ", fileURL=" + fileURL + ", tagName="
				+ tagName + ", prerelease=" + prerelease + "]";
	}
	
}
