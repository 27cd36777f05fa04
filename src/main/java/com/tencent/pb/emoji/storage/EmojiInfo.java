/*
 * Represents one emoji as a row of the EmojiInfo table and loads its image. convertFrom fills the
 * public field_ members from a cursor, convertTo turns them back into ContentValues, and getSql
 * gives the matching column definitions. File paths are built from dirPath, which the constructor
 * picks, plus the group id and the md5. getStaticBitmap tries a process-wide memory cache keyed by
 * md5, then the image loader, then local files, and writes what it finds back to that cache and to
 * a file on disk. Game emojis (catalog 1 or 2) take a randomly chosen bundled drawable named by
 * getName instead.
 */
package com.tencent.pb.emoji.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Random;

import unnamed.EmojiBitmapDecoder;
import unnamed.EmojiDbHelper;
import unnamed.EmojiFileCache;
import unnamed.EmojiInfoFactory;
import unnamed.EmojiMemoryCache;
import unnamed.EmojiOriginalCache;
import unnamed.EmojiResources;
import unnamed.ImageLoadCallback;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.ResourceIdsDefault;
import unnamed.StringUtils3;
import unnamed.BitmapSaver;
import unnamed.Base64Util;

public class EmojiInfo implements Serializable {

	private static final String TAG = "EmojiInfo";
	/**
	 * Read once when the class is initialised; getCoverByGifFile uses it as both decode bounds
	 * through getDefaultDynamicEmojiSize.
	 */
	public static final int EMOJI_MAX_SIZE_PX = WwUtil.getDimensionPixelSize(ResourceIdsDefault.emojiMaxSizePx);
	public static final String FILE_SEPARATOR = File.separator;

	public static int SOURCE_LOCAL = 0; //表情来自本地
	public static int SOURCE_NETWORK = 1; //表情来自网络

	public static int TYPE_PNG = 1;
	public static int TYPE_GIF = 2;
	public static int TYPE_JPG = 3;
	public static int TYPE_TEXT = 4;
	public static int TYPE_ADD_ICON = 5;
	public static int TYPE_APPEMOJI_GIF = 10;
	public static int TYPE_APPEMOJI_JPG = 11;
	public static int TYPE_GAME = 12;
	/**
	 * The single instance handed out by getTemp; every caller gets the same object, so each
	 * getTemp call changes the md5 the earlier callers see.
	 */
	private static EmojiInfo sEmojiInfo;

	private String mFromUrl;
	private String mFromDes;
	/**
	 * Captured at construction and passed to every EmojiBitmapDecoder.decode call this object
	 * makes.
	 */
	private float mScaleDensity = WwUtil.getScaledDensity();
	/**
	 * Set only by the constructors and left alone by reset, so the no-argument constructor leaves
	 * it null.
	 */
	private String dirPath;
	public int mWidth = 0;
	public int mHeight = 0;
	public int mCollectionId = -1;
	/**
	 * Read by isFromExternal, where any value above 100 counts as external.
	 */
	private int mSourceType = 0;
	public boolean isFromSaas = false;

	public EmojiInfo() {
		reset();
	}

	public EmojiInfo(String destPath) {
		dirPath = destPath;
		reset();
	}

	/**
	 * Source type 103 selects the directory from EmojiInfoFactory and any other value the one from
	 * EmojiDbHelper; the argument itself is not stored in mSourceType.
	 */
	public EmojiInfo(int sourceType) {
		if (sourceType == 103) {
			dirPath = EmojiInfoFactory.getDirPath();
		} else {
			dirPath = EmojiDbHelper.getDirPath();
		}
		reset();
	}

	public String getFormatedPath() {
		return formatedDirPath(dirPath, getGroupId());
	}

	/**
	 * GIFs live under their bare md5 and other types under md5 plus "_thumb"; getStaticBitmap
	 * saves a non-GIF bitmap here only when no file exists at this path yet.
	 */
	public String getFullFormatedPath() {
		return isGif() ? getFormatedPath() + getMd5() : getFormatedPath() + getMd5() + "_thumb";
	}

	@NonNull
	public String getThumbPathName() {
		return formatedDirPath(dirPath, getGroupId()) + getMd5() + "_thumb";
	}

	/**
	 * Appends the group id and a separator unless either part is empty or the path already ends
	 * with them. With "/e/" and "g1" the result is "/e/g1/", and "/e/g1/" with "g1" comes back
	 * unchanged, so the group folder is never doubled.
	 */
	private static String formatedDirPath(String destPath, String grouId) {
		if (TextUtils.isEmpty(destPath) == false && TextUtils.isEmpty(grouId) == false && !destPath.endsWith(grouId + FILE_SEPARATOR)) {
			return TextUtils.concat(destPath, grouId, File.separator).toString();
		}
		return destPath;
	}

	/**
	 * The seed is the current time, so calls in the same millisecond return the same index; size
	 * must be above zero or the modulo throws, which getRandomResId guards against.
	 */
	public static int genRandomIndex(int size) {
		long seed = System.currentTimeMillis();
		Random random = new Random(seed);
		return Math.abs(random.nextInt()) % size;
	}

	public static int getDefaultDynamicEmojiSize() {
		return EMOJI_MAX_SIZE_PX;
	}

	/**
	 * Strips everything from the first dot, so "dice_1.png" looks up the drawable "dice_1". A name
	 * with no resource gets id 0, openRawResource throws, and the catch returns null.
	 */
	public static InputStream getEmojiFile(Context paramContext, String paramString) {
		if ((paramContext == null) || (StringUtils3.isBlankString(paramString))) {
			return null;
		}
		try {
			String str = paramString.split("\\.")[0];
			Logger7.debug(TAG, "emoji drawable name is %s", str);
			int resId = paramContext.getResources().getIdentifier(str, "drawable", paramContext.getPackageName());
			return paramContext.getResources().openRawResource(resId);
		} catch (Exception e) {
			Logger7.verbose(TAG, "get emoji file fail, %s", e.getMessage());
		}
		return null;
	}

	/**
	 * A null emoji yields an empty string rather than a null.
	 */
	public static String getMd5(EmojiInfo paramEmojiInfo) {
		if (paramEmojiInfo == null) {
			return "";
		}
		return paramEmojiInfo.getMd5();
	}

	/**
	 * A blank md5 gives null whatever the first argument is. A blank first argument only skips the
	 * group folder, so "/e/" with md5 "abc" gives "/e/abc".
	 */
	private String getPathByMD5(String paramString1, String paramString2) {
		if (StringUtils3.isBlankString(paramString1) && StringUtils3.isBlankString(paramString2)) {
			Logger7.verbose(TAG, "[cpan] get icon path failed. productid and md5 are null.");
			return null;
		}
		if (StringUtils3.isBlankString(paramString2)) {
			return null;
		}
		return formatedDirPath(dirPath, paramString1) + paramString2;
	}

	/**
	 * Returns only the column list for a CREATE TABLE. The NOCASE collation on the md5 primary key
	 * makes two md5 values that differ only in letter case collide.
	 */
	public static String getSql() {
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(" md5 TEXT PRIMARY KEY  COLLATE NOCASE ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" catalog INTEGER");
		localStringBuilder.append(", ");
		localStringBuilder.append(" type INTEGER");
		localStringBuilder.append(", ");
		localStringBuilder.append(" size INTEGER");
		localStringBuilder.append(", ");
		localStringBuilder.append(" name TEXT");
		localStringBuilder.append(", ");
		localStringBuilder.append(" groupId TEXT default '' ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" framesInfo TEXT default '' ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" coverurl TEXT default '' ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" emotionurl TEXT default '' ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" state INTEGER default 0 ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" fileid TEXT default '' ");
		localStringBuilder.append(", ");
		localStringBuilder.append(" aeskey TEXT default '' ");
		return localStringBuilder.toString();
	}

	/**
	 * Reuses one shared object instead of allocating; a caller that keeps the result sees it
	 * change on the next getTemp call.
	 */
	public static EmojiInfo getTemp(String paramString) {
		if (sEmojiInfo == null) {
			sEmojiInfo = new EmojiInfo();
		}
		sEmojiInfo.setMd5(paramString);
		return sEmojiInfo;
	}

	/**
	 * Skips a blank md5 so that emojis without one never share a cache key.
	 */
	private void putCache(Bitmap paramBitmap) {
		if (StringUtils3.isBlankString(getMd5())) {
			return;
		}
		EmojiMemoryCache.getInstance().putBitmap(getMd5(), paramBitmap);
	}

	public static final String TABLE_NAME = "EmojiInfo";
	private static final int aeskey_HASHCODE;
	private static final int catalog_HASHCODE = 555704345;

	public static final String COL_AESKEY = "aeskey";
	public static final String COL_CATALOG = "catalog";
	public static final String COL_COVERURL = "coverurl";
	public static final String COL_EMOTIONURL = "emotionurl";
	public static final String COL_FILEID = "fileid";
	public static final String COL_FRAMESINFO = "framesInfo";
	public static final String COL_GROUPID = "groupId";
	public static final String COL_MD5 = "md5";
	public static final String COL_NAME = "name";
	public static final String COL_SIZE = "size";

	public static final String COL_STATE = "state";
	public static final String COL_TYPE = "type";
	private static final int coverUrl_HASHCODE;
	private static final int emoUrl_HASHCODE;
	private static final int fileid_HASHCODE;
	private static final int framesInfo_HASHCODE;
	private static final int groupId_HASHCODE;
	private static final int md5_HASHCODE;
	private static final int name_HASHCODE;
	private static final int size_HASHCODE;
	private static final int state_HASHCODE;
	private static final int type_HASHCODE;

	// hash codes of the column names, matched in convertFrom
	static {
		md5_HASHCODE = 107902;
		type_HASHCODE = 3575610;
		size_HASHCODE = 3530753;
		name_HASHCODE = 3373707;
		groupId_HASHCODE = 293428218;
		framesInfo_HASHCODE = -253322636;
		coverUrl_HASHCODE = -351747496;
		emoUrl_HASHCODE = 1049559860;
		state_HASHCODE = 109757585;
		fileid_HASHCODE = -1274506345;
		aeskey_HASHCODE = -1421131984;
	}

	public static final int STATE_DOWNLOAD_NOT = 0;
	public static final int STATE_DOWNLOAD_YES = 1;

	public static String DECODE_STATE_BEGIN = "0_0";

	public String field_md5;
	public int field_catalog;
	public int field_type;
	public int field_size;
	public String field_name;
	public String field_groupId;
	public String field_framesInfo;
	public String field_coverurl;
	public String field_emourl;
	public int field_state;
	public String field_fileid;
	public String field_aeskey;

	/**
	 * Separate from field_state and not written by convertTo, so it lives only on this object.
	 */
	public int file_state;
	public String mDesc;
	/**
	 * All twelve flags start true and nothing in this class clears one, so convertTo always writes
	 * every column.
	 */
	private boolean __hadSetmd5 = true;
	private boolean __hadSetcatalog = true;
	private boolean __hadSettype = true;
	private boolean __hadSetsize = true;
	private boolean __hadSetname = true;
	private boolean __hadSetgroupId = true;
	private boolean __hadSetframesInfo = true;
	private boolean __hadSetcoverurl = true;
	private boolean __hadSetemourl = true;
	private boolean __hadSetstate = true;
	private boolean __hadSetfileid = true;
	private boolean __hadSetaeskey = true;

	/**
	 * Matches each cursor column by the String.hashCode of its name against the constants above,
	 * so renaming a column needs the matching constant changed too. Columns with no match are
	 * ignored, and fields whose columns are absent keep their current values.
	 */
	public void convertFrom(Cursor cursor) {
		String[] columnNames = cursor.getColumnNames();
		if (columnNames == null) {
			return;
		}
		for (int allColumns = columnNames.length, i = 0; i < allColumns; i += 1) {
			int hashCode = columnNames[i].hashCode();
			if (md5_HASHCODE == hashCode) {
				this.field_md5 = cursor.getString(i);
				this.__hadSetmd5 = true;
			} else if (catalog_HASHCODE == hashCode) {
				this.field_catalog = cursor.getInt(i);
			} else if (type_HASHCODE == hashCode) {
				this.field_type = cursor.getInt(i);
			} else if (size_HASHCODE == hashCode) {
				this.field_size = cursor.getInt(i);
			} else if (name_HASHCODE == hashCode) {
				this.field_name = cursor.getString(i);
			} else if (groupId_HASHCODE == hashCode) {
				this.field_groupId = cursor.getString(i);
			} else if (framesInfo_HASHCODE == hashCode) {
				this.field_framesInfo = cursor.getString(i);
			} else if (coverUrl_HASHCODE == hashCode) {
				this.field_coverurl = cursor.getString(i);
			} else if (emoUrl_HASHCODE == hashCode) {
				this.field_emourl = cursor.getString(i);
			} else if (state_HASHCODE == hashCode) {
				this.field_state = cursor.getInt(i);
			} else if (fileid_HASHCODE == hashCode) {
				this.field_fileid = cursor.getString(i);
			} else if (aeskey_HASHCODE == hashCode) {
				this.field_aeskey = cursor.getString(i);
			}
		}
	}

	/**
	 * The keys are the same literal column names that getSql declares.
	 */
	public ContentValues convertTo() {
		ContentValues localContentValues = new ContentValues();
		if (this.__hadSetmd5) {
			localContentValues.put("md5", this.field_md5);
		}
		if (this.__hadSetcatalog) {
			localContentValues.put("catalog", Integer.valueOf(this.field_catalog));
		}
		if (this.__hadSettype) {
			localContentValues.put("type", Integer.valueOf(this.field_type));
		}
		if (this.__hadSetsize) {
			localContentValues.put("size", Integer.valueOf(this.field_size));
		}
		if (this.__hadSetname) {
			localContentValues.put("name", this.field_name);
		}
		// Null strings become empty strings on the object itself before they are written, in line
		// with the '' defaults in getSql.
		if (this.field_groupId == null) {
			this.field_groupId = "";
		}
		if (this.__hadSetgroupId) {
			localContentValues.put("groupId", this.field_groupId);
		}
		if (this.field_framesInfo == null) {
			this.field_framesInfo = "";
		}
		if (this.__hadSetframesInfo) {
			localContentValues.put("framesInfo", this.field_framesInfo);
		}
		if (this.field_coverurl == null) {
			this.field_coverurl = "";
		}
		if (this.__hadSetcoverurl) {
			localContentValues.put("coverurl", this.field_coverurl);
		}
		if (this.field_emourl == null) {
			this.field_emourl = "";
		}
		if (this.__hadSetemourl) {
			localContentValues.put("emotionurl", this.field_emourl);
		}
		if (this.__hadSetstate) {
			localContentValues.put("state", Integer.valueOf(this.field_state));
		}
		if (this.field_fileid == null) {
			this.field_fileid = "";
		}
		if (this.__hadSetfileid) {
			localContentValues.put("fileid", this.field_fileid);
		}
		if (this.field_aeskey == null) {
			this.field_aeskey = "";
		}
		if (this.__hadSetaeskey) {
			localContentValues.put("aeskey", this.field_aeskey);
		}
		return localContentValues;
	}

	/**
	 * Two emojis are equal when their md5 match under getMd5, so a null md5 and an empty one count
	 * as the same; any other object type falls back to identity.
	 */
	@Override
	public boolean equals(Object paramObject) {
		boolean bool = true;
		if ((paramObject instanceof EmojiInfo)) {
			if (!TextUtils.equals(getMd5(), ((EmojiInfo) paramObject).getMd5())) {
				bool = false;
			}
			return bool;
		}
		return super.equals(paramObject);
	}

	/**
	 * Catalogs 1 and 2 store a fixed group id and return it. Any other catalog returns "" and
	 * leaves field_groupId untouched.
	 */
	public String genGroupId() {
		if (getGroup() == 1) {
			this.field_groupId = "TYPE_SYSTEM_GAME1";
			return field_groupId;
		}
		if (getGroup() == 2) {
			this.field_groupId = "TYPE_SYSTEM_GAME2";
			return field_groupId;
		}
		return "";
	}

	/**
	 * Only the two game catalogs have name lists, so any other catalog returns before choosing a
	 * name.
	 */
	public void genName() {
		if (!isGame()) {
			return;
		}

		String[] files = null;
		if (getGroup() == 1) {
			files = new String[]{"dice_1.png", "dice_2.png", "dice_3.png", "dice_4.png", "dice_5.png", "dice_6.png"};
		} else if (getGroup() == 2) {
			files = new String[]{"jsb_b.png", "jsb_j.png", "jsb_s.png"};
		}

		// Group 1 picks one of six names and group 2 one of three; getEmojiFile later turns the
		// chosen name into a drawable lookup.
		String tmpName = getRandomResId(files);

		setName(tmpName);
	}

	/**
	 * Decodes with the same flag that setAeskey(byte[]) encodes with, so the two round-trip.
	 */
	public byte[] getAeskey() {
		return Base64Util.decode(field_aeskey, 2);
	}

	private Bitmap getCache() {
		return EmojiMemoryCache.getInstance().getBitmap(getMd5());
	}

	/**
	 * Any failure is logged and gives null; the stream is closed in every case.
	 */
	public Bitmap getCoverByGifFile(Context paramContext) {
		int i = getDefaultDynamicEmojiSize();
		Bitmap bitmap = null;
		FileInputStream stream = null;
		try {
			// Joins dirPath, group id and md5 directly, without the duplicate-folder check that
			// formatedDirPath makes.
			stream = new FileInputStream(dirPath + getGroupId() + File.separator + getMd5());
			bitmap = EmojiBitmapDecoder.decode(stream, mScaleDensity, i, i);
		} catch (FileNotFoundException e) {
			Logger7.error(TAG, e.getMessage());
		} catch (Exception e) {
			Logger7.error(TAG, "exception:%s", e.toString());
			Logger7.error(TAG, e.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Logger7.error(TAG, "exception:%s", e.toString());
				}
			}
		}
		return bitmap;
	}

	public String getCoverUrl() {
		return this.field_coverurl;
	}

	public synchronized Bitmap getCustomAddIcon() {
		Bitmap bitmap = null;

		BitmapDrawable bitmapDrawable = (BitmapDrawable) WwUtil.getDrawable(EmojiResources.addIcon);
		if (bitmapDrawable != null) {
			bitmap = bitmapDrawable.getBitmap();
		}
		return bitmap;
	}

	public String getDesc() {
		return StringUtils3.toStringSafe(this.mDesc);
	}

	public String getDirPath() {
		return dirPath;
	}

	public String getEmoUrl() {
		return this.field_emourl;
	}

	public String getFileId() {
		return this.field_fileid;
	}

	public int getFileState() {
		return this.file_state;
	}

	public String getFramesInfo() {
		if (StringUtils3.isBlankString(this.field_framesInfo)) {
			return "";
		}
		return this.field_framesInfo;
	}

	public String getFromDesc() {
		return this.mFromDes;
	}

	public String getFromUrl() {
		return this.mFromUrl;
	}

	/**
	 * Catalog 1 and 2 each map to one bundled cover drawable; any other catalog returns null.
	 */
	public synchronized Bitmap getGameBitmapCover() {
		Bitmap bitmap = null;
		BitmapDrawable bitmapDrawable = null;

		if (getGroup() == 1) {
			bitmapDrawable = (BitmapDrawable) WwUtil.appContext.getResources().getDrawable(EmojiResources.gameIcon1);
		} else if (getGroup() == 2) {
			bitmapDrawable = (BitmapDrawable) WwUtil.appContext.getResources().getDrawable(EmojiResources.gameIcon2);
		}

		if (bitmapDrawable != null) {
			bitmap = bitmapDrawable.getBitmap();
		}
		return bitmap;
	}

	public int getGroup() {
		return field_catalog;
	}

	public String getGroupId() {
		return this.field_groupId;
	}

	/**
	 * Never returns null, so callers can compare and measure the md5 without a check.
	 */
	public String getMd5() {
		if (this.field_md5 == null) {
			return "";
		}
		return this.field_md5;
	}


	public int getImageHeight() {
		return this.mHeight;
	}

	public int getImageWidth() {
		return this.mWidth;
	}

	/**
	 * A game emoji with no name gets one generated and stored on first call, so later calls return
	 * the same random choice.
	 */
	public String getName() {
		if ((isGame()) && (this.field_name == null)) {
			genName();
		}
		if (this.field_name == null) {
			return "";
		}
		return this.field_name;
	}

	/**
	 * Empty or null input gives "" instead of calling genRandomIndex with zero.
	 */
	public String getRandomResId(String[] files) {
		if ((files == null) || (files.length <= 0)) {
			return "";
		}
		int n = genRandomIndex(files.length);
		return files[n];
	}

	public float getScaleDensity() {
		return this.mScaleDensity;
	}

	public int getSize() {
		return this.field_size;
	}

	public int getSourceType() {
		return this.mSourceType;
	}

	public int getState() {
		return this.field_state;
	}

	/**
	 * Uses the cache, the same as calling the full form with notCache false.
	 */
	public synchronized Bitmap getStaticBitmap(final Context context, final boolean scaleToSize, final BitmapCallback callback, final boolean useImageLoaderCache, final boolean preferCover) {
		return getStaticBitmap(context, scaleToSize, callback, useImageLoaderCache, preferCover, false);
	}

	/**
	 * Synchronized on this object. The result may be null while an image loader callback later
	 * delivers the bitmap to the given callback.
	 */
	public synchronized Bitmap getStaticBitmap(final Context context,
	                                           final boolean scaleToSize,
	                                           final BitmapCallback callback,
	                                           final boolean useImageLoaderCache,
											   final boolean preferCover,
	                                           final boolean notCache
	) {
		// Zero bounds are passed to the decoder unless scaleToSize asks for the configured maximum
		// size.
		int i = 0;

		if (scaleToSize) {
			i = WwUtil.getDimensionPixelSize(ResourceIdsDefault.emojiMaxSize);
		}

		Bitmap localBitmap = null;

		InputStream localInputStream = null;

		// With notCache true the memory cache is neither read here nor written at the end.
		if (!notCache) {
			localBitmap = getCache();
		}

		if (localBitmap == null) {
			String emoUrl;

			// The cover URL wins only when it is asked for and not blank; otherwise the emotion
			// URL is used even if it is blank.
			if (preferCover && !StringUtils3.isBlankString(getCoverUrl())) {
				emoUrl = getCoverUrl();
				Logger7.debug(TAG, "getStaticBitmap with coverurl", emoUrl);
			} else {
				emoUrl = getEmoUrl();
				Logger7.debug(TAG, "getStaticBitmap with emoUrl", emoUrl);
			}

			BitmapDrawable localBitmapDrawable2 = null;
			if (useImageLoaderCache) {
				// 判断原图是否已在ImageLoader缓存
				if (StringUtils3.isBlankString(MessageImageCache.getInstance().getImagePathByUrl(emoUrl, false))) {
					localBitmapDrawable2 = null;
				} else {
					// 加载原图(如果在ImageLoader缓存中)，直接返回
					BitmapDrawable cachedDrawable = MessageImageCache.getInstance().loadDrawableByType(emoUrl, 3, null);
					// When the loader has the file, the result is returned at once, so neither the
					// memory cache nor a thumbnail file is written in this case.
					if (cachedDrawable != null) {
						return cachedDrawable.getBitmap();
					}
					return null;
				}
			} else {
				// Runs when the loader completes: it stores a non-null bitmap in the memory cache
				// and always notifies the caller, passing null when nothing was loaded.
				ImageLoadCallback cb = new ImageLoadCallback() {
					@Override
					public void onCallBack(Object cbKey, int cbType, BitmapDrawable cbBitmapDrawable) {
						Bitmap decBitmap = null;
						if (cbBitmapDrawable != null) {
							decBitmap = cbBitmapDrawable.getBitmap();
							putCache(decBitmap);
						}
						if (callback != null) {
							callback.onBitmapReady((String) cbKey, decBitmap);
						}
					}
				};
				// 通过ImageLoader，网络获取图片
				if (isFromSaas) {
					if (StringUtils3.isHttpUrl(emoUrl)) {
						localBitmapDrawable2 = MessageImageCache.getInstance().loadDrawableByType(emoUrl, 3, cb);
					} else {
						localBitmapDrawable2 = MessageImageCache.getInstance().loadMemoryDrawable(emoUrl, 0L, getAeskey(), 0, null, null, null, cb);
					}
				} else if (!TextUtils.isEmpty(field_fileid)) {
					String tmpUrl = tryGetGifCoverUrl();
					localBitmapDrawable2 = MessageImageCache.getInstance().loadMemoryDrawable(tmpUrl, 0L, getAeskey(), 0, null, null, null, cb);
				} else if (StringUtils3.isHttpUrl(emoUrl)) {
					localBitmapDrawable2 = MessageImageCache.getInstance().loadDrawableByType(emoUrl, 3, cb);
				} else {
					localBitmapDrawable2 = MessageImageCache.getInstance().loadMemoryDrawable(emoUrl, 0L, getAeskey(), 0, null, null, null, cb);
				}
			}

			// When the loader returns no drawable, the bitmap is decoded from the bundled resource
			// or from disk instead.
			if (localBitmapDrawable2 != null) {
				localBitmap = localBitmapDrawable2.getBitmap();
			} else {
				try {
					if (isGame()) {
						localInputStream = getEmojiFile(context, getName());
						localBitmap = EmojiBitmapDecoder.decode(localInputStream, this.mScaleDensity, i, i);
					} else {
						File localFile;
						//如果是gif，直接取emoji文件，不生成thumb文件；png生成thumb文件
						if (isGif()) {
							localFile = new File(formatedDirPath(dirPath, getGroupId()) + getMd5());
						} else {
							localFile = new File(getThumbPathName());
						}
						Logger7.debugWithValue(TAG, "getStaticBitmap", "file.exists()", localFile.exists());
						if (localFile.exists()) {
							localInputStream = new FileInputStream(localFile);
							localBitmap = EmojiBitmapDecoder.decode(localInputStream, this.mScaleDensity, i, i);
						} else {
							// A missing full file throws FileNotFoundException, which is logged,
							// and the method carries on with a null bitmap.
							File emotionLocalFile = new File(formatedDirPath(dirPath, getGroupId()) + getMd5());
							localInputStream = new FileInputStream(emotionLocalFile);
							localBitmap = EmojiBitmapDecoder.decode(localInputStream, this.mScaleDensity, i, i);
							BitmapSaver.save(localBitmap, 100, Bitmap.CompressFormat.PNG, getThumbPathName(), false);
						}
					}
				} catch (FileNotFoundException localFileNotFoundException) {
					Logger7.error(TAG, "getStaticBitmap", "FileNotFoundException", localFileNotFoundException.getMessage());
				} catch (Exception localException) {
					Logger7.error(TAG, "getStaticBitmap", localException.getMessage());
				} finally {
					if (localInputStream != null) {
						try {
							localInputStream.close();
						} catch (IOException localIOException3) {
							Logger7.error(TAG, "exception:%s", localIOException3.getMessage());
						}
					}
				}
			}
		}
		// Runs after every branch that has not already returned, including when the bitmap is
		// still null.
		if (!notCache) {
			putCache(localBitmap);
			// Only non-GIF bitmaps are written, to the same "_thumb" path that getFullFormatedPath
			// gives; a file already there is never overwritten.
			if (!FileUtil.fileExists(getFullFormatedPath())) {
				if (!isGif()) {
					FileUtil.saveBitmap(localBitmap, getFullFormatedPath());
				}
			}
			// Records which URL this md5 came from, using the emotion URL even when the cover URL
			// was loaded.
			EmojiOriginalCache.putOriginal(getMd5(), getEmoUrl());
		}
		return localBitmap;
	}

	public int getType() {
		return this.field_type;
	}

	public boolean isAddIcon() {
		return TYPE_ADD_ICON == getType();
	}

	/**
	 * GIF types count as decoded once frame info is present; every other type counts only while
	 * its bitmap is in the memory cache.
	 */
	public boolean isDecoded() {
		boolean bool = true;
		if ((this.field_type == TYPE_GIF) || (this.field_type == TYPE_APPEMOJI_GIF)) {
			if (getFramesInfo().length() <= 0) {
				bool = false;
			}
			return bool;
		}
		if (getCache() == null) {
			bool = false;
		}
		return bool;
	}

	/**
	 * Any non-blank URL without the "http" prefix counts as local, so "https" URLs count as remote
	 * too.
	 */
	public boolean isEmoUrlLocalFile() {
		if (StringUtils3.isBlankString(getEmoUrl())) {
			return false;
		}
		return getEmoUrl().startsWith("http") == false;
	}

	public boolean isEmoUrlLocalFileExist() {
		boolean result = false;
		if (isEmoUrlLocalFile()) {
			File file = new File(getEmoUrl());
			result = (file.isFile() && file.exists());
		}
		return result;
	}

	/**
	 * A SaaS emoji is external whatever its source type.
	 */
	public boolean isFromExternal() {
		if (this.isFromSaas) {
			return true;
		}
		return mSourceType > 100;
	}

	public boolean isGame() {
		return (getGroup() == 1) || (getGroup() == 2);
	}

	public boolean isGif() {
		return (this.field_type == TYPE_GIF) || (this.field_type == TYPE_APPEMOJI_GIF);
	}

	/**
	 * Checks the length only, so any 32-character string passes.
	 */
	public boolean isMd5Valid() {
		return getMd5().length() == 32;
	}

	/**
	 * Only catalog 3 is ever downloaded, and only when it has a URL that the file cache does not
	 * yet hold.
	 */
	public boolean isNeedDownload() {
		if (getGroup() != 3) {
			return false;
		}
		String emoUrl = getEmoUrl();
		return !StringUtils3.isBlankString(emoUrl) && !EmojiFileCache.getInstance().isFileCached(emoUrl);
	}

	public boolean isPreset() {
		return 5 == getGroup();
	}

	/**
	 * Only non-blank URLs, frame info, file id and AES key, and a state other than STATE_DOWNLOAD_NOT,
	 * overwrite the values on this object.
	 */
	public void mergeFormDatabaseItem(EmojiInfo paramEmojiInfo) {
		if (!StringUtils3.isBlankString(paramEmojiInfo.field_framesInfo)) {
			this.field_framesInfo = paramEmojiInfo.field_framesInfo;
		}
		if (!StringUtils3.isBlankString(paramEmojiInfo.field_coverurl)) {
			this.field_coverurl = paramEmojiInfo.field_coverurl;
		}
		if (!StringUtils3.isBlankString(paramEmojiInfo.field_emourl)) {
			this.field_emourl = paramEmojiInfo.field_emourl;
		}
		if (paramEmojiInfo.field_state != STATE_DOWNLOAD_NOT) {
			this.field_state = paramEmojiInfo.field_state;
		}
		if (!StringUtils3.isBlankString(paramEmojiInfo.field_fileid)) {
			this.field_fileid = paramEmojiInfo.field_fileid;
		}
		if (!StringUtils3.isBlankString(paramEmojiInfo.field_aeskey)) {
			this.field_aeskey = paramEmojiInfo.field_aeskey;
		}
	}

	/**
	 * A blank md5 is ignored, matching putCache.
	 */
	public void removeCache() {
		if (StringUtils3.isBlankString(getMd5())) {
			return;
		}
		EmojiMemoryCache.getInstance().removeBitmap(getMd5());
	}

	/**
	 * Resets only the md5, type and string URL-related fields; catalog, size, name, group id,
	 * state and dirPath keep their values.
	 */
	public void reset() {
		this.field_md5 = "";
		this.field_type = TYPE_PNG;
		this.field_framesInfo = "";

		this.field_coverurl = "";
		this.field_emourl = "";
		this.field_fileid = "";
		this.field_aeskey = "";
	}

	public void setAeskey(String aeskey) {
		this.field_aeskey = aeskey;
	}

	/**
	 * Stores the key as text so that convertTo can persist it; getAeskey reverses this.
	 */
	public void setAeskey(byte[] bs) {
		field_aeskey = new String(Base64Util.encode(bs, 2));
	}

	/**
	 * A blank URL or one not starting with "http" is replaced by a URL that the image cache builds
	 * from the key.
	 */
	public void setCoverUrl(String url, String emotionurlKey) {
		if (StringUtils3.isBlankString(url) || !url.startsWith("http")) {
			setCoverUrl(MessageImageCache.getInstance().buildImageUrl(emotionurlKey, 1, false));
		} else {
			setCoverUrl(url);
		}
	}

	public void setCoverUrl(String coverurl) {
		this.field_coverurl = coverurl;
	}

	public void setDesc(String paramString) {
		this.mDesc = paramString;
	}

	public void setEmoUrl(String emourl) {
		this.field_emourl = emourl;
	}

	public void setFileId(String paramString) {
		this.field_fileid = paramString;
	}

	public void setFileState(int paramInt) {
		this.file_state = paramInt;
	}

	public void setFramesInfo(String framesInfo) {
		this.field_framesInfo = framesInfo;
	}

	public void setFromDesc(String paramString) {
		this.mFromDes = paramString;
	}

	public void setFromUrl(String paramString) {
		this.mFromUrl = paramString;
	}

	public void setGroup(int catalog) {
		this.field_catalog = catalog;
	}

	public void setGroupId(String groupId) {
		this.field_groupId = groupId;
	}

	public void setImageHeight(int paramInt) {
		this.mHeight = paramInt;
	}

	public void setImageWidth(int paramInt) {
		this.mWidth = paramInt;
	}

	public void setMd5(String paramString) {
		this.field_md5 = paramString;
	}

	public void setName(String name) {
		this.field_name = name;
	}

	public void setSize(int paramInt) {
		this.field_size = paramInt;
	}

	public void setSourceType(int paramInt) {
		this.mSourceType = paramInt;
	}

	public void setState(int paramInt) {
		this.field_state = paramInt;
	}

	public void setType(int tiaosb) {
		this.field_type = tiaosb;
	}

	/**
	 * Calling isDecoded here means logging a non-GIF emoji queries the memory cache.
	 */
	@Override
	public String toString() {
		return StringUtils3.logArgs(
				"hashCode", this.hashCode()
				, "mCollectionId", mCollectionId
				, "getDirPath", getDirPath()
				, "getGroupId", getGroupId()
				, "getGroup", getGroup()
				, "getType", getType()
				, "getFileId", getFileId()
				, "getMd5", getMd5()
				, "isDecoded", isDecoded()
				, "mWidth", mWidth
				, "mHeight", mHeight
				, "getSize", getSize()
				, "getEmoUrl", getEmoUrl()
				, "getCoverUrl", getCoverUrl()
		);
	}

	/**
	 * The cover URL is used only for a GIF that has one; every other case returns the file id,
	 * which may be empty.
	 */
	public String tryGetGifCoverUrl() {
		if (isGif()) {
			if (!TextUtils.isEmpty(getCoverUrl())) {
				return getCoverUrl();
			}
		}
		return field_fileid;
	}

	/**
	 * Called from the image loader callback in getStaticBitmap with the loader key and the bitmap,
	 * which is null when loading failed.
	 */
	public interface BitmapCallback {
		void onBitmapReady(String key, Bitmap bitmap);
	}
}
