/*
 * Maps emoji strings to PNG assets and builds sized drawables from them. Callers use hasEmoji or
 * replaceEmoji, which scan text one UTF-16 char at a time, join surrogate pairs,
 * regional-indicator flags, keycaps, skin tones, tag sequences, zero-width joiners and variation
 * selectors into a key, then look it up via getEmojiDrawable. initData2 fills emojiMap from
 * EmojiconData once, before the first scan. getEmojiDrawable gets bitmaps through ensureLoaded and
 * loadEmoji, which decode from the assets of a weakly held Context into an LRU cache. The single
 * shared instance holds all of this state.
 */
package com.rockerhieu.emojicon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.LruCache
import com.tencent.wework.common.utils.WwUtil
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.EmojiImageSpan
import unnamed.EmojiconData
import unnamed.Logger3

/**
 * Cache all imported Emojicons
 * singleton
 */
class EmojiconLoader private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one map and one bitmap
         * cache.
         */
        @JvmStatic
        val instance : EmojiconLoader by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            EmojiconLoader ()
        }
    }


    /**
     * Upper bound on drawables that one replaceEmoji call produces before it stops scanning.
     */
    private val MAX_EMOJI_COUNT = 100
    private val PAGE_CACHE_SIZE = 300

    /**
     * Each PAGE_SIZE value is the length of the flag array that initData2 allocates for that page
     * in loadedPages, in index order 0 to 8.
     */
    private val PAGE_SIZE0 = 1906
    private val PAGE_SIZE1 = 199
    private val PAGE_SIZE2 = 123
    private val PAGE_SIZE3 = 332
    private val PAGE_SIZE4 = 128
    private val PAGE_SIZE5 = 222
    private val PAGE_SIZE6 = 292
    private val PAGE_SIZE7 = 259
    private val PAGE_SIZE8 = 51

    /**
     * Incremented once per EmojiconData entry, so a string listed twice is counted twice while
     * emojiMap keeps only the later entry.
     */
    var emojiCount: Int = 0
    /**
     * Volatile so the unsynchronized checks in hasEmoji and replaceEmoji see the value written
     * inside the synchronized initData2.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Weak, so this long-lived singleton does not keep a Context alive. loadEmoji returns without
     * loading once it is cleared.
     */
    private var contextRef: WeakReference<Context?>? = null
    private val asset_dir = "emoji"

    /**
     * Keyed by the exact char sequence the scanners build, such as a surrogate pair or a
     * ZWJ-joined sequence.
     */
    private val emojiMap = HashMap<CharSequence, EmojiInfo2>()

    /**
     * Indexed by page number, parallel to loadedPages.
     */
    private val pageSizes = intArrayOf(PAGE_SIZE0, PAGE_SIZE1, PAGE_SIZE2, PAGE_SIZE3, PAGE_SIZE4, PAGE_SIZE5, PAGE_SIZE6, PAGE_SIZE7, PAGE_SIZE8)

    // per page: flags of the emojis that are currently being loaded
    private val loadedPages = arrayOfNulls<BooleanArray>(9)
    /**
     * Android LruCache counts entries unless sizeOf is overridden, so this holds up to 300 decoded
     * images whatever their byte size.
     */
    private val bitmapCache = LruCache<PageKey, Bitmap>(PAGE_CACHE_SIZE)

    /**
     * resId holds the outer index of EmojiconData.data and drawablePage the inner index, together
     * naming one asset file.
     */
    inner class EmojiInfo2(val resId: Byte, val drawablePage: Short, index: Int)

    /**
     * A data class, so a key built fresh for each lookup equals the one used at put time.
     */
    data class PageKey (val page: Byte, val pageElement: Short)

    /**
     * Tries the text as given, then through EmojiconData.emojiAliases, and returns null for null,
     * empty or unknown text.
     */
    fun findEmojiInfo2(text: CharSequence?): EmojiInfo2? {
        if (text == null || text.isEmpty()) {
            return null
        }
        var info = emojiMap[text]
        if (info == null) {
            val alias = EmojiconData.emojiAliases[text]
            if (alias != null) {
                info = emojiMap[alias]
            }
        }
        return info
    }

    /**
     * Returns null when the text is unknown or its bitmap could not be loaded, for example with no
     * live Context or a missing asset.
     */
    fun getEmojiDrawable(text: CharSequence?, sizePX: Int): Drawable? {
        val  info: EmojiInfo2? = findEmojiInfo2 ( text )

        var d: Drawable? = null
        if(info != null) {
            // The cache is read again after loading, because ensureLoaded returns nothing and may
            // skip loading when another call already has that image in progress.
            if (bitmapCache.get(PageKey(info.resId, info.drawablePage)) == null) {
                ensureLoaded(info.resId, info.drawablePage)
            }
            val bitmap = bitmapCache.get(PageKey(info.resId, info.drawablePage))
            if (bitmap != null) {

                 try {
                     // A new drawable is made on each call, so setting bounds on it does not
                     // affect drawables returned earlier for the same bitmap.
                     d  = BitmapDrawable(WwUtil.getResources() , bitmap)
                 } catch (e : Exception) {
                     Logger3.error("EmojiconLoader", "getEmojiDrawable err" , e.message  )
                 }
            }
            // hasEmoji passes 0 here, since it only tests whether a drawable exists.
            d?.setBounds(0, 0, sizePX, sizePX)
        }
        return d
    }

    /**
     * Runs the same scan as replaceEmoji over the whole text and returns true at the first
     * sequence that yields a drawable, loading its bitmap as a side effect. It returns false for
     * null or empty text, or if an exception ends the scan first.
     */
    fun hasEmoji(content: CharSequence?): Boolean {
        val startTime = System.currentTimeMillis ()
        if (content.isNullOrEmpty()) {
            return false
        }

        // Falls back to the application context when none was set or the earlier one was
        // collected, so loadEmoji can open assets.
        if (contextRef?.get() == null) {
            setContext ( WwUtil.appContext)
        }


        if (! initialized) {
            initData2 ()
        }


        val emojiBuilder = StringBuilder(16)
        val length = content.length

        var result = false

        var emojiStart = -1
        var match = false
        // chars of the pending surrogate sequence, 16 bits each
        var emojiEnd = 0L
        // position reached after the previous character, used for keycap sequences
        var prevIndex = 0
        var textContainAtight = 0
        try {
            while (textContainAtight < length) {
                val character = content[textContainAtight]

                // emojiEnd packs up to four pending chars, 16 bits each. For the flag D83C DDE8
                // D83C DDF3, the first three chars land here and emojiEnd grows to 0xD83CDDE8D83C.
                // The last char then fails isRegionalIndicator, because the upper 32 bits are set,
                // and completes the match below.
                if (isEmojiStart ( emojiEnd, character)) {
                    if (emojiStart == -1) {
                        emojiStart = textContainAtight
                    }
                    emojiBuilder.append(character)
                    emojiEnd = (emojiEnd shl 16) or character.code.toLong()
                } else if (isEmojiContinuation (emojiEnd, character)) {
                    if (emojiStart == -1) {
                        emojiStart = textContainAtight
                    }
                    emojiBuilder.append(character)
                    match = true
                    emojiEnd = 0L
                } else if (textContainAtight > 0 && isKeycapSequence (character, content[prevIndex])) {
                    emojiBuilder.append(content[prevIndex]).append(character)
                    emojiStart = prevIndex
                    match = true
                } else if (emojiStart != -1) {
                    emojiBuilder.setLength(0)
                    match = false
                    emojiStart = -1
                }

                // Only after a completed candidate: U+1F3FB to U+1F3FF modifiers are appended, as
                // are tag chars after U+1F3F4. Both skip the index past what they consumed.
                if (match && textContainAtight + 2 < length) {
                    if (isSkinToneModifier (content[textContainAtight + 1], content[textContainAtight + 2])) {
                        emojiBuilder.append(content.subSequence(textContainAtight + 1, textContainAtight + 3))
                        textContainAtight += 2
                    } else if (isFlagSequence ( emojiBuilder, content[textContainAtight + 1])) {
                        // append the tag surrogate pairs following the flag
                        var tagStart = textContainAtight + 1
                        var tagEnd: Int
                        while (true) {
                            tagEnd = tagStart + 2
                            emojiBuilder.append(content.subSequence(tagStart, tagEnd))
                            // Each tag char is a surrogate pair starting with DB40, including the
                            // cancel tag, so the loop copies pairs until the next char is not DB40
                            // or the text ends.
                            if (tagEnd >= content.length || content[tagEnd] != 0xDB40.toChar()) {
                                break
                            }
                            tagStart = tagEnd
                        }
                        // Leaves the index on the last consumed char, since the shared increment
                        // at the end of the loop moves past it.
                        textContainAtight = tagEnd - 1
                    }
                }
                prevIndex = textContainAtight

                // Two passes, each taking at most one char. A following ZWJ is appended and match
                // is cleared, so the lookup waits for the next emoji and a joined sequence builds
                // up as one key. Otherwise a following FE0F is skipped without being added to the
                // key.
                for (i in 0..1) {
                    if (! (textContainAtight + 1 < length && isZeroWidthJoiner ( content[ textContainAtight + 1] )) || emojiBuilder.length <= 0) {
                        if (textContainAtight + 1 < length && isVariationSelectorSequence (emojiStart, character, content[textContainAtight + 1])) {
                            textContainAtight++
                        }
                        continue
                    }
                    emojiBuilder.append(content[textContainAtight + 1])
                    textContainAtight++
                    match = false
                }

                // On a miss the candidate is dropped and scanning goes on after it.
                if (match) {
                    if (getEmojiDrawable(emojiBuilder.subSequence(0, emojiBuilder.length), 0) != null) {
                        result = true
                        break
                    }
                    emojiBuilder.setLength(0)
                    match = false
                    emojiStart = -1
                }
                textContainAtight++
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger3.error(
                    "EmojiconLoader",
                    "hasEmoji err ",
                    e.message
            )
        }
        Logger3.debug("EmojiconLoader", "hasEmoji Timer", System.currentTimeMillis() - startTime)
        return result
    }

    /**
     * Replaces any earlier reference. replaceEmoji calls this on every use.
     */
    fun setContext(cx: Context?) {
        this.contextRef = WeakReference(cx)
    }

    /**
     * Synchronized, and it checks the flag again inside, so concurrent first calls fill the map
     * only once.
     */
    @Synchronized
    fun initData2() {

        val startTime = System.currentTimeMillis()

        if(initialized) {
            return
        }
        // One flag array per page, sized from pageSizes, so loadedPages must have one slot for
        // each entry of pageSizes.
        for (i in loadedPages.indices) {
            loadedPages[i] = BooleanArray(pageSizes[i])
        }
        for (i in EmojiconData.data.indices) {
            for (j in  EmojiconData.data[i].indices) {
                // Page and element indices are narrowed to Byte and Short, which holds for up to
                // 127 pages and 32767 entries per page.
                emojiMap[EmojiconData.data[i][j]] = EmojiInfo2(i.toByte(), j.toShort(), j)
                emojiCount++
            }
        }
        // This is set after the map is filled, so a call that sees it finds the whole map.
        initialized = true
        Logger3.info("EmojiconLoader", "initData() all emoji count", emojiCount)
        Logger3.debug("EmojiconLoader", "init resume timer", System.currentTimeMillis() - startTime)
    }

    /**
     * Scans text from start up to but not including end. For each recognized emoji it adds an
     * EmojiSpanInfo with its range and notifies compare. It returns null for null or empty text,
     * and otherwise a list, which is partial if an exception or the MAX_EMOJI_COUNT limit ends the
     * scan. It does not attach spans to text itself.
     */
    fun replaceEmoji(context: Context?, text: CharSequence?, sizePx: Int, verticalAlignment: Int, start: Int, end: Int, textSize: Int, compare: OnReplaceListener?): ArrayList<EmojiSpanInfo >? {

        val start0 = System.currentTimeMillis ()

        if (text.isNullOrEmpty()) {
            return null
        }

        if (! initialized) {
            initData2()
        }

        // The given context drives both asset loading and the spans built below.
        setContext(context)

        // Listeners receive this Spannable, which is the original text when it already is one, or
        // a copy otherwise.
        val text2 =
            if (text is Spannable) text
        else Spannable.Factory.getInstance().newSpannable(text.toString())

        val emojiBuilder = StringBuilder(16)

        var emojiStart = -1
        var emojiLength = 0
        var match = false
        // chars of the pending surrogate sequence, 16 bits each
        var emojiEnd = 0L
        // position reached after the previous character, used for keycap sequences
        var prevIndex = 0
        // emojiStart and emojiLength track the match in positions of the original text.
        // emojiBuilder holds the lookup key, which can omit a skipped FE0F.
        var textContainAtight = start
        var emojiFinished = 0
        val list = ArrayList<EmojiSpanInfo>()
        var exception2: Exception? = null

        try {
            do {
                if (textContainAtight >= end) {
                    break
                }
                val character = text[textContainAtight]
                if (isEmojiStart( emojiEnd, character)) {
                    if (emojiStart == -1) {
                        emojiStart = textContainAtight
                    }
                    emojiBuilder.append(character)
                    emojiEnd = emojiEnd shl 16
                    emojiEnd = emojiEnd or character.code.toLong()
                    ++emojiLength
                } else if (isEmojiContinuation( emojiEnd, character)) {
                    if (emojiStart == -1) {
                        emojiStart = textContainAtight
                    }
                    emojiBuilder.append(character)
                    ++emojiLength
                    match = true
                    emojiEnd = 0L
                } else if (textContainAtight > 0 && isKeycapSequence (character, text[prevIndex])) {
                    // Covers every char from the keycap base on. For "1" FE0F 20E3 at 0..2, the
                    // length is 1 + (2 - 0) = 3, and without FE0F it is 2.
                    emojiLength = 1 + (textContainAtight - prevIndex)
                    emojiBuilder.append(text[prevIndex]).append(character)
                    emojiStart = prevIndex
                    match = true
                } else if (emojiStart != -1) {
                    emojiBuilder.setLength(0)
                    emojiStart = -1
                    emojiLength = 0
                    match = false
                }

                if (match && textContainAtight + 2 < end) {
                    if (isSkinToneModifier (text[textContainAtight + 1], text[textContainAtight + 2])) {
                        emojiBuilder.append(text.subSequence (textContainAtight + 1, textContainAtight + 3 )       )
                        emojiLength += 2
                        textContainAtight += 2
                    } else if (isFlagSequence (emojiBuilder, text[textContainAtight + 1]  )) {
                        // append the tag surrogate pairs following the flag
                        var tagStart = textContainAtight + 1
                        var tagEnd: Int
                        while (true) {
                            tagEnd = tagStart + 2
                            emojiBuilder.append(text.subSequence (tagStart, tagEnd         )    )

                            emojiLength += 2
                            if (tagEnd >= text.length || text[tagEnd] != 0xDB40.toChar()) {
                                break
                            }
                            tagStart = tagEnd
                        }
                        textContainAtight = tagEnd - 1
                    }
                }
                prevIndex = textContainAtight

                for (i in 0..1) {
                    // Bounded by end rather than the text length, so a sequence is never extended
                    // past the requested range.
                    if (textContainAtight + 1 >= end || !isZeroWidthJoiner (text[textContainAtight + 1]) || emojiBuilder.length <= 0) {
                        if (textContainAtight + 1 < end && isVariationSelectorSequence (emojiStart, character, text[textContainAtight + 1])) {
                            ++emojiLength
                            ++textContainAtight
                        }
                        continue
                    }
                    emojiBuilder.append(text[textContainAtight + 1])
                    ++emojiLength
                    ++textContainAtight
                    match = false
                }

                if (match) {
                    val name = emojiBuilder.subSequence(0, emojiBuilder.length)
                    val drawable = getEmojiDrawable(name, sizePx)
                    if (drawable != null) {
                        ++emojiFinished
                        // The range in the original text runs from emojiStart to emojiStart +
                        // emojiLength, exclusive.
                        list.add(EmojiSpanInfo(EmojiImageSpan(context, drawable, sizePx, textSize, verticalAlignment), emojiStart, emojiStart + emojiLength))
                        // Called only for emojis whose drawable loaded, in text order.
                        compare?.onEmojiReplaced( text2,  drawable, sizePx, verticalAlignment, emojiStart, emojiLength)
                    }
                    emojiBuilder.setLength(0)
                    emojiStart = -1
                    emojiLength = 0
                    match = false
                }

                // emojiFinished counts produced drawables only, so unmatched candidates do not
                // count toward the limit.
                if (emojiFinished >= MAX_EMOJI_COUNT) {
                    Logger3.info("EmojiconLoader", "too Many Emoji")
                    break
                }
                ++textContainAtight
            } while (true)
            // Reached only when the loop ends without an exception, which leaves onFinished
            // uncalled on failure.
            if (compare != null) {
                compare.onFinished(emojiFinished)
            }
        } catch (e: Exception) {
            exception2 = e
        }

        if (exception2 != null) {
            exception2.printStackTrace()
            Logger3.error(
                    "EmojiconLoader",
                    "replaceEmoji err ",
                    exception2.message,
                    sizePx,
                    verticalAlignment,
                    start,
                    end
            )
        }

        if(emojiFinished > 0) {
            Logger3.debug("EmojiconLoader", "replaceEmoji Timer", System.currentTimeMillis() - start0)
        }
        // An empty list means no emoji was found in range, unlike the null returned for empty
        // text.
        return list
    }

    /**
     * onEmojiReplaced fires once per emoji with its start and length, then onFinished once with
     * the total.
     */
    interface OnReplaceListener {
        fun onFinished(count: Int)

        fun onEmojiReplaced(v: Spannable? , drawable: Drawable? , sizePx: Int , align: Int  , position: Int, lenght: Int  )


    }

    /**
     * High surrogates D83C to D83E begin most emoji. The second half of a regional indicator is
     * also treated as a start so that two indicators form one flag key.
     */
    fun isEmojiStart(emojiEnd : Long, character: Char): Boolean {
        return character in '\ud83c' .. '\ud83e' || isRegionalIndicator (emojiEnd, character)
    }

    /**
     * Parsed as (pending and low surrogate) or single-char emoji. The mask matches D000 to DFFF,
     * which covers every surrogate.
     */
    fun isEmojiContinuation( emojiEnd : Long, character : Char): Boolean {
        return emojiEnd > 0 && (character.code and 0xF000) == 0xD000 || EmojiconData.singleEmojiChars.containsKey(character)
    }

    /**
     * A trailing FE0F is consumed when a sequence is open or after a keycap base char. Otherwise
     * it stays in the text.
     */
    fun isVariationSelectorSequence(emojiStart: Int, prev: Char, current: Char): Boolean {
        return (emojiStart != -1 || prev == '*' || prev == '#' || prev in '0'..'9') && current == 0xFE0F.toChar()
    }

    fun isZeroWidthJoiner(current: Char): Boolean {
        return current == 0x200D.toChar()
    }

    /**
     * U+20E3 is the combining enclosing keycap, valid after a digit, '#' or '*'.
     */
    fun isKeycapSequence(curr: Char, prev: Char): Boolean {
        return curr == 0x20E3.toChar() && (prev in '0' .. '9' || prev == '#' || prev == '*')
    }

    fun isFlagSequence(emojiBuilder: StringBuilder, next: Char): Boolean {
        // flag U+1F3F4 followed by a tag character
        return emojiBuilder.length >= 2 && emojiBuilder[0] == 0xD83C.toChar() && emojiBuilder[1] == 0xDFF4.toChar() && next == 0xDB40.toChar()
    }

    /**
     * True only when exactly one char, D83C, is pending and the current char is DDE6 to DDFF, the
     * low halves of U+1F1E6 to U+1F1FF.
     */
    fun isRegionalIndicator(emojiEnd : Long, character: Char): Boolean {
        return emojiEnd != 0L && (emojiEnd and 0xFFFFFFFF00000000u.toLong()) == 0L && (emojiEnd and 0xFFFF.toLong()) == 0xD83C.toLong() && character in 0xDDE6.toChar() .. 0xDDFF.toChar()
    }

    /**
     * Tests for a surrogate pair encoding U+1F3FB to U+1F3FF.
     */
    fun isSkinToneModifier(current: Char, next: Char): Boolean {
        return current == 0xD83C.toChar() && next in 0xDFFB.toChar() .. 0xDFFF.toChar()
    }

    /**
     * The in-progress flag is set before taking the lock, so a second caller for the same image
     * returns at once instead of waiting, and its lookup may see no bitmap yet.
     */
    fun ensureLoaded(page: Byte, page_element: Short) {
        if (bitmapCache.get(PageKey(page, page_element)) != null) {
            return
        }

        val pageFlags = loadedPages[page.toInt()]
        // A null flag array, which means initData2 has not run, skips this check and the flag
        // updates.
        if (pageFlags != null && pageFlags[page_element.toInt()]) {
            return
        }
        loadedPages[page.toInt()]?.set(page_element.toInt(), true)

        // Loads are serialized on the singleton, the same lock as initData2.
        synchronized(this) {
            try {
                loadEmoji(page, page_element)
            } finally {
                // Cleared in finally so a load that throws can be retried by a later call.
                loadedPages[ page.toInt() ]?.set(page_element.toInt(), false)
            }
        }
    }

    /**
     * Does nothing without a live Context. A failed or missing decode leaves the cache unchanged,
     * so a later call tries again.
     */
    fun loadEmoji(page: Byte, page_element: Short) {
        if (contextRef?.get() == null) {
            return
        }

        val density = contextRef?.get()?.resources?.displayMetrics?.density ?: 2.0f
        // Low-density screens, at 1.0 or below, decode at half width and height. A missing density
        // falls back to 2.0 and so decodes at full size.
        val sampleSize = if (density <= 1.0f ) 2 else 1
        val startTime = System.currentTimeMillis ()

        var bitmap : Bitmap? = null
        var ins: InputStream? = null
        try {
            // For page 2, element 15, this opens "emoji/2_15.png". Locale.US keeps the digits
            // ASCII.
            ins = contextRef?.get()?.assets?.open(asset_dir + "/" + String.format(Locale.US, "%d_%d.png", page, page_element))
            if (ins != null) {
                val options = BitmapFactory.Options ()
                options.inJustDecodeBounds = false
                options.inSampleSize = sampleSize
                bitmap = BitmapFactory.decodeStream( ins, null, options)
            }
        } catch (e: FileNotFoundException) {
            // Only a missing file is caught here. Other IO errors propagate to the caller after
            // the stream is closed.
            Logger3.error("EmojiconLoader", "loadEmoji err ", e.message, page, page_element)
        } finally {
            if (ins != null) {
                try {
                    ins!!.close()
                } catch (e: IOException) {
                    Logger3.error("EmojiconLoader", "loadEmoji close err", e)
                }

            }
        }

        // Stored under the same key that getEmojiDrawable reads back.
        if (bitmap != null) bitmapCache.put ( PageKey(page, page_element)  , bitmap)
        Logger3.debug("EmojiconLoader", "loadEmojiInternal resume time", System.currentTimeMillis() - startTime)
    }



    /**
     * start and end bound the emoji in the scanned text, with end exclusive.
     */
    inner class EmojiSpanInfo(     val span: EmojiImageSpan,      val start: Int, val end: Int )
}
