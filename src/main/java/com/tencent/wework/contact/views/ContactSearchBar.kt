/*
 * Shows picked contacts as a horizontal, scrolling row of avatar chips with one text field at the
 * end, all served by one adapter over the public contacts list. addContact and removeContact
 * change that list through the adapter, which notifies the bar's forwarding listeners, and those
 * pass events on to the caller's TextListener and ContactListener. Text typed in the field is kept
 * in the adapter, so a rebound or recreated field shows it again. Pressing delete in an empty
 * field first highlights the last chip, and a second press removes it; tapping a chip also removes
 * it.
 */
package com.tencent.wework.contact.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ContactColors
import unnamed.ContactDrawables
import unnamed.ContactStrings
import unnamed.ListItemAnimator

class ContactSearchBar : RecyclerView {
    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    /** A chip in the bar: the picture at its head url; removeContact matches chips by isSameAs. */
    abstract class ContactItem2 {
        abstract fun getHeadUrl(): String
        abstract fun isSameAs(c: ContactItem2): Boolean
    }

    /**
     * The adapter is given this same list object, so its adds and removes are what this list
     * holds; changing it directly skips the adapter's notifications and listeners.
     */
    val contacts = mutableListOf<ContactItem2>()
    private val adapter = ContactAdapter(contacts)

    fun addContact(contact: ContactItem2) {
        adapter.addContact(contact)
        // The adapter holds size + 1 items with the field last, so after an add, scrolling to
        // contacts.size brings the field into view; e.g. with 3 chips the field is at position 3.
        smoothScrollToPosition(contacts.size)
    }

    fun removeContact(contact: ContactItem2) {
        // Matches by isSameAs and takes the last match; if nothing matches, nothing happens.
        val index = contacts.indexOfLast { it.isSameAs(contact) }
        if(index != -1)
            adapter.removeAt(index)
    }

    interface TextListener {
        fun onTextChanged(text : String)
    }

    /**
     * Called from every constructor. The adapter's listeners are fixed here to forward to this
     * bar's textListener and contactListener fields, so listeners set later through the setters
     * still get events without touching the adapter.
     */
    fun init() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val anim = ListItemAnimator()
        anim.addDuration = ANIMATION_DURATION
        anim.removeDuration = ANIMATION_DURATION
        // Change animations are off, so the notifyItemChanged calls for field width and chip
        // highlight redraw without a change animation.
        anim.supportsChangeAnimations = false
        itemAnimator = anim
        adapter.textListener = object: TextListener {
            override fun onTextChanged(text: String) {
                textListener?.onTextChanged(text)
            }
        }
        adapter.contactListener = object : ContactListener {
            override fun onContactsAdded(contacts: List<ContactItem2>) {
                contactListener?.onContactsAdded(contacts)
            }

            override fun onContactsRemoved(contacts: List<ContactItem2>) {
                contactListener?.onContactsRemoved(contacts)
            }
        }

        setAdapter(adapter)
    }

    /**
     * Only stored; it shows the next time the field is bound with no chips and no text.
     */
    fun setHint(text : String) {
        adapter.setHint(text)
    }

    fun setTextListener(listener: TextListener) {
        textListener = listener
    }

    fun setContactListener(listener: ContactListener) {
        contactListener = listener
    }

    interface ContactListener {
        fun onContactsAdded(contacts : List<ContactItem2>)
        fun onContactsRemoved(contacts : List<ContactItem2>)
    }

    private var textListener: TextListener? = null
    private var contactListener: ContactListener? = null

    /**
     * 1 contact
     * many contact
     * 1 editview
     */
    private class ContactAdapter(var data : MutableList<ContactItem2>) : Adapter<ViewHolder>() {
        /**
         * Set by the first delete press in an empty field. While it is set, the last chip is drawn
         * highlighted and the next delete press removes that chip.
         */
        private var deleteArmed = false
        var textListener: TextListener? = null
        var contactListener: ContactListener? = null

        private class PhotoViewHolder(val photoView : PhotoImageView) : ViewHolder(photoView) {
            var contact : ContactItem2? = null
        }

        private class EditViewHolder(val editText : ConfigurableEditText) : ViewHolder(editText) {
            /**
             * Space in the parent when the holder was created: its measured width minus left and
             * right padding. It is set only there, and onBindViewHolder subtracts the chips from
             * it.
             */
            var editWidth = 0
        }

        private val contactViewType = 1
        private val inputViewType = 2

        fun addContact(contact : ContactItem2) {
            data.add(contact)
            contactListener?.onContactsAdded(mutableListOf(contact))
            resetDeleteArmed()
        }

        /**
         * A full rebind, so any highlighted chip loses its highlight and the field width is worked
         * out again.
         */
        fun resetDeleteArmed() {
            deleteArmed = false
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = data.size + 1 //+输入框

        /**
         * Positions 0 to size - 1 are chips, and position size, the last one, is the field.
         */
        override fun getItemViewType(position: Int) = if(position >= data.size) inputViewType else contactViewType

        /**
         * Holds the field text outside the view, so it survives the holder being recreated or
         * rebound.
         */
        private var inputText = ""

        private var hint : String = WwUtil.getString(ContactStrings.INPUT_HINT_EMPTY)

        fun setHint(hint: String) {
            this.hint = hint
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Log.d(TAG, "onCreateViewHolder $viewType")
            if(viewType == contactViewType) {
                val photoView = PhotoImageView(parent.context)
                val lp = RecyclerView.LayoutParams(ITEM_SIZE, ITEM_SIZE)
                lp.setMargins(ITEM_MARGIN,0, ITEM_MARGIN,0)
                photoView.layoutParams = lp
                return PhotoViewHolder(photoView)
            } else {
                val editText = ConfigurableEditText(parent.context)
                // Restore any text kept from an earlier field and put the cursor at its end.
                editText.setText(inputText)
                editText.setSelection(inputText.length)
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }


                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        textListener?.onTextChanged(s?.toString()?: "")
                        // The search icon shows only while there are no chips and no text, the
                        // same check onBindViewHolder uses.
                        if((s == null || s!!.isEmpty()) && data.size == 0) {
                            editText.setCompoundDrawablesWithIntrinsicBounds(ContactDrawables.SEARCH_ICON, 0, 0, 0)
                        } else {
                            editText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        }
                        inputText = s?.toString()?: ""
                        Log.d(TAG, "textChange $inputText")
                    }
                })
                editText.setOnKeyListener(object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                        if(keyCode == KeyEvent.KEYCODE_DEL) {
                            // Only key-down counts, so one press acts once and not on both down
                            // and up.
                            if(event.action != KeyEvent.ACTION_DOWN) {
                                return false
                            }
                            Log.d(TAG, "OnKeyListener KEYCODE_DEL")
                            // Two presses on an empty field: the first arms delete and redraws the
                            // last chip highlighted, the second removes that chip. Returning false
                            // lets the field handle the key as well.
                            if(editText.text.isNullOrEmpty() && data.size != 0) {
                                if(deleteArmed) {
                                    deleteArmed = false
                                    removeAt(data.size - 1)
                                } else {
                                    deleteArmed = true
                                    notifyItemChanged(data.size - 1)
                                }
                            }
                        }
                        return false
                    }
                })
                val lp = RecyclerView.LayoutParams(MIN_EDIT_WIDTH, ITEM_SIZE)
                lp.setMargins(ITEM_MARGIN,0, ITEM_MARGIN,0)
                editText.gravity = Gravity.CENTER_VERTICAL
                editText.layoutParams = lp
                editText.setHintTextColor(WwUtil.getColor(ContactColors.HINT_TEXT))
                editText.setTextColor(WwUtil.getColor(ContactColors.MAIN_TEXT))
                editText.background = null
                editText.isSingleLine = true
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.compoundDrawablePadding = WwUtil.dip2px(12f)
                editText.setPadding(0,0,0,0)
                val holder = EditViewHolder(editText)
                // Measured once, when the holder is created; a later resize of the parent does not
                // change it.
                holder.editWidth = parent.measuredWidth - parent.paddingLeft - parent.paddingRight
                return holder
            }
        }

        /**
         * An index past the end is only logged.
         */
        fun removeAt(index : Int) {
            if(index < data.size) {
                val contact = data.removeAt(index)
                notifyItemRemoved(index)
                // Rebind the field at its new position so its width grows back by one chip.
                notifyItemChanged(data.size)
                contactListener?.onContactsRemoved(mutableListOf(contact))
                // Removing the last chip clears the armed state, since the highlighted chip is
                // gone.
                if (index == data.size) {
                    if(deleteArmed)
                        deleteArmed = false
                }
            } else{
                Log.d(TAG,"error remove at $index ,for contacts size is ${data.size} ")
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Log.d(TAG, "onBindViewHolder $position")
            if(holder is PhotoViewHolder) {
                holder.contact = data[position]
                holder.photoView.setOnClickListener {
                    // Looks up the chip's index at click time, since earlier removals may have
                    // shifted it; the lookup compares with == rather than isSameAs.
                    val index = data.indexOfLast { it == holder.contact }
                    if(index != -1) {
                        data.removeAt(index)
                        if (index == data.size)
                            deleteArmed = false
                        notifyItemRemoved(index)
                        notifyItemChanged(data.size)
                        contactListener?.onContactsRemoved(mutableListOf(holder.contact!!))
                    }
                }
                holder.photoView.setContact(holder.contact!!.getHeadUrl(), ContactDrawables.DEFAULT_AVATAR)
                // Only the last chip shows the highlight, and only while delete is armed.
                if(deleteArmed && position == data.size - 1) {
                    holder.photoView.setHighlightColor(Color.parseColor("#B3FFFFFF"))
                } else {
                    holder.photoView.setHighlightColor(null)
                }
            }
            if(holder is EditViewHolder) {
                // The field gets the space left after each chip's size plus both margins, minus
                // the field's own two margins and 20 more px, and never less than MIN_EDIT_WIDTH.
                // E.g. with editWidth 1000, ITEM_SIZE 42, ITEM_MARGIN 4 and 3 chips: 1000 - 150 -
                // 8 - 20 = 822.
                val editWidth = (holder.editWidth - data.size * (ITEM_SIZE + ITEM_MARGIN * 2) - ITEM_MARGIN * 2 - 20).coerceAtLeast(MIN_EDIT_WIDTH)
                Log.d(TAG, "onBindViewHolder editWidth:$editWidth,editStr:$inputText")
                holder.editText.layoutParams.width = editWidth
                // The text is reset only when it differs, since setText fires onTextChanged and
                // moves the cursor.
                if((holder.editText.text?.toString() ?: "") != inputText) {
                    holder.editText.setText(inputText)
                    holder.editText.setSelection(inputText.length)
                }

                if(data.size == 0 && holder.editText.text.isNullOrEmpty()) {
                    holder.editText.hint = hint
                    holder.editText.setCompoundDrawablesWithIntrinsicBounds(ContactDrawables.SEARCH_ICON, 0, 0, 0)
                } else {
                    holder.editText.hint = WwUtil.getString(ContactStrings.INPUT_HINT)
                    holder.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // The field takes focus on every bind.
                holder.editText.requestFocus()
            }
        }

    }

    companion object {
        private const val TAG = "ContactSearchBar"

        /**
         * Sizes in pixels, converted from dp once when the companion is first initialized.
         */
        var MIN_EDIT_WIDTH: Int = WwUtil.dip2px(100f)
        var ITEM_SIZE: Int = WwUtil.dip2px(42f)
        var ITEM_MARGIN: Int = WwUtil.dip2px(4f)
        var ANIMATION_DURATION: Long = 300
    }
}
