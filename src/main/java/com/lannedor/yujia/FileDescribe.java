package com.lannedor.yujia;

/**
 * One lesson: the name shown in the list and the url of its page.
 */
public class FileDescribe {

	private String name;
	private String url;

	/**
	 * The fields are set only here; the class has no setters.
	 */
	public FileDescribe(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
