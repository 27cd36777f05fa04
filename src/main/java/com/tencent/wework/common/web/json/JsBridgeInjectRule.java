/*
 * Holds two lists of URL patterns and turns either list into one compiled regex that matches any
 * of its entries.
 */
package com.tencent.wework.common.web.json;

import com.tencent.wework.common.web.IJsonData;

import java.util.regex.Pattern;

import unnamed.StringJoiners;

public class JsBridgeInjectRule implements IJsonData {

	// 对于这些命中的url就看下是否需要延迟加载
	public String[] delay;
	// 对于这些命中的url就可以马上加载js文件了
	public String[] noDelay;

	/**
	 * Each entry is wrapped in parentheses and the results are joined with "|", so {"a\\.com",
	 * "b"} becomes "(a\\.com)|(b)". Entries are taken as raw regex, so an invalid entry makes
	 * Pattern.compile throw.
	 */
	public static Pattern buildPattern(String[] array) {
		final StringJoiners.JoinerBuilder<String> jb = new StringJoiners.JoinerBuilder<String>();
		jb.setFormatter(new StringJoiners.JoinerItemFormatter<String>() {

			@Override
			public String toString(String i) {
				return "(" + i + ")";
			}
		});
		jb.setDelimiter("|");
		jb.skipEmpty();
		String regex = jb.join(array);
		Pattern pt = Pattern.compile(regex);
		return pt;
	}
}
