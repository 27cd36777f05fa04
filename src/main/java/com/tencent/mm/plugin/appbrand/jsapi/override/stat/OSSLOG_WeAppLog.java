/*
 * Builds one OSS log record. Construction captures the time plus the vid, platform, OS and version
 * name from ReportUtils, and the chained setters fill in item name, key and report text. toString
 * writes the fields comma-separated in a fixed order.
 */
package com.tencent.mm.plugin.appbrand.jsapi.override.stat;

import java.util.Date;

import unnamed.ReportUtils;
import unnamed.BaseReport;

public class OSSLOG_WeAppLog extends BaseReport {
	public static final int OSSLOGID = 80000732;

	/**
	 * Time is fixed at construction; toString emits it in whole seconds.
	 */
	private Date date_ = new Date();
	private long m_iVid = ReportUtils.getVid();
	private int m_iPlatform = ReportUtils.getPlatform();
	private String m_sOS = ReportUtils.getOsName();
	private String m_sVersion = ReportUtils.getVersionName();

	private String m_itemname;
	private int m_wx_key;
	private String m_jsreport;

	/**
	 * Replaces any earlier text rather than adding to it, so the last call wins.
	 */
	public OSSLOG_WeAppLog append(final String info){
		this.m_jsreport = info;
		return this;
	}

	public OSSLOG_WeAppLog setItemname(final String name) {
		this.m_itemname = name;
		return this;
	}

	public OSSLOG_WeAppLog setWxKey(int key) {
		this.m_wx_key = key;
		return this;
	}

	@Override
	public String toString() {
		// The report text may itself contain commas, e.g. the joined runtime info, so the line can
		// split into more than nine fields.
		return String.format("%d,%d,%d,%d,%s,%s,%s,%d,%s",
				OSSLOGID,
				date_.getTime() / 1000,
				m_iVid,
				m_iPlatform,
				m_sOS,
				m_sVersion,
				m_itemname,
				m_wx_key,
				m_jsreport);
	}
}
