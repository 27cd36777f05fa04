/*
 * Binds the rows of a collection editing list. The adapter inflates one of four layouts per view
 * type and wraps each in a holder that installs its child views once and fills them from the row's
 * ListItem on every bind. Text fields report each edit through the adapter's text change listener,
 * passing the holder's position and view type. Both holders detach their watcher while loading
 * bound text, so a rebind is not reported as an edit. editMode and suppressAutoFocus are read at
 * bind time to decide which field takes focus and raises the keyboard, and EditViewHolder also
 * reports focus changes through focusListener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import com.tencent.wework.collect.model.CollectionType;

public class CollectionEditAdapter extends ItemAdapter2 {
    /**
     * Read on each bind. When true, the name field takes focus and shows the keyboard, and a
     * question field no longer takes focus on its own; a change reaches rows only as they are
     * rebound.
     */
    public boolean editMode;

    public CollectionEditAdapter(boolean edit) {
        this.editMode = edit;
    }

    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    public class CollectionEditViewHolder extends BaseViewHolder4
            implements TextWatcher, TextView.OnEditorActionListener {

        /**
         * View types 1 to 4 are question, blank, name and footer rows, the same numbering
         * onCreateViewHolder uses to pick layouts; each case installs only the child views that
         * type's setData reads, and any other type installs none.
         */
        public CollectionEditViewHolder(View v, ItemAdapter2 pAdapter, int pViewType) {
            super(v, pAdapter, pViewType);
            switch (pViewType) {
                case 1:
                    installView(IdRes13.questionTitle, false);
                    installView(IdRes13.publicLayout);
                    installView(IdRes13.questionDesc);
                    installView(IdRes13.switchCheckBox, false);
                    installView(IdRes13.namedLine);
                    installView(IdRes13.spaceLine);
                    break;
                case 2:
                    installView(IdRes13.blankView);
                    break;
                case 3:
                    installView(IdRes13.nameEdit);
                    break;
                case 4:
                    installView(IdRes13.footerButton);
                    break;
            }
        }

        @Override
        public void setData(ListItem<?> pPrevious, ListItem<?> pData, ListItem<?> pNext) {
            super.setData(pPrevious, pData, pNext);

            switch (pData.type) {
                case 1: {
                    final QuestionItem item = (QuestionItem) pData;

                    final TextView tvTitle = (TextView) getView(IdRes13.questionTitle);
                    final EditText etDesc = (EditText) getView(IdRes13.questionDesc);
                    final View lineNamed = getView(IdRes13.namedLine);

                    // The watcher is removed before setText and added back after it; otherwise
                    // loading the stored content would fire afterTextChanged and report the old
                    // text as a user edit for this position.
                    etDesc.removeTextChangedListener(this);

                    tvTitle.setText(WwUtil.formatString(CollectionStrings.questionTitleFormat, item.getNumber()));

                    etDesc.setText(item.getContent());
                    etDesc.addTextChangedListener(this);
                    etDesc.setHint(WwUtil.getString(CollectionStrings.questionDescHint));
                    etDesc.setOnEditorActionListener(this);
                    ListItem isNextBlank = pNext;
                    // A question directly followed by a BlankItem takes focus with the cursor
                    // placed at the end of its text, but only outside edit mode.
                    if ((isNextBlank instanceof BlankItem) && !CollectionEditAdapter.this.editMode) {
                        etDesc.requestFocus();
                        etDesc.setSelection(etDesc.getText().toString().length());
                    }

                    // This runs after the focus request above, so focus is kept only when the
                    // question has no content yet; a question that has text never ends its bind
                    // focused.
                    if (!StringUtils3.isNullOrEmpty(item.getContent()))
                        etDesc.clearFocus();

                    if (isNextBlank instanceof BlankItem) {
                        lineNamed.setVisibility(View.GONE);
                    } else {
                        lineNamed.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {
                    final BlankItem item = (BlankItem) pData;
                    break;
                }
                case 3: {
                    final NamedItem item = (NamedItem) pData;

                    final EditText etName = (EditText) getView(IdRes13.nameEdit);
                    etName.removeTextChangedListener(this);
                    etName.setText(item.getName());
                    etName.addTextChangedListener(this);
                    etName.setOnEditorActionListener(this);
                    // In edit mode every bind of the name row pulls focus to it and raises the
                    // soft keyboard.
                    if (CollectionEditAdapter.this.editMode) {
                        etName.requestFocus();
                        WwUtil.showSoftInput(etName);
                    }

                    break;
                }
                case 4: {
                    final FooterItem2 item = (FooterItem2) pData;

                    final Button btn = (Button) getView(IdRes13.footerButton);
                    btn.setEnabled(item.isEnabled());

                    break;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {
        }

        @Override
        public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {
        }

        @Override
        public void afterTextChanged(Editable pS) {
            // Reports the whole current text rather than the change, together with
            // getAdapterPosition so the listener can find the edited item; nothing is sent when
            // the adapter has no listener.
            if (adapter.getTextChangeListener() != null) {
                adapter.getTextChangeListener().onItemTextChanged(this.getAdapterPosition(), viewType, pS.toString(), itemView, this);
            }
        }

        @Override
        public boolean onEditorAction(TextView pTextView, int pI, KeyEvent pKeyEvent) {
            Logger7.debug("CollectionViewHolder", "CollectionViewHolder.onEditorAction", pI);
            // Returns true, consuming the action, only when the action id is EditorInfo.IME_NULL;
            // any other id returns false so the field's default handling still runs.
            boolean b = pI == EditorInfo.IME_NULL;

            return b;
        }
    }

    @Override
    public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // An unknown view type returns null before any holder is built; each known type inflates
        // its layout without attaching it to parent, leaving that to the list.
        switch (viewType) {
            case 1: {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.questionItem, parent, false);
                break;
            }
            case 2: {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.blankItem, parent, false);
                break;
            }
            case 3: {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.namedItem, parent, false);
                break;
            }
            case 4: {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.footerItem, parent, false);
                break;
            }
            default:
                return null;
        }

        CollectionEditViewHolder e = new CollectionEditViewHolder(v, CollectionEditAdapter.this, viewType);
        return e;
    }

    /**
     * When true, an answer row whose focus mode is 1 neither requests focus nor shows the keyboard
     * on bind.
     */
    public boolean suppressAutoFocus;

    /**
     * Called when an answer field gains focus and when it loses it, without the hasFocus flag;
     * null means no callback is made.
     */
    public FocusChangeListener focusListener;

    public interface FocusChangeListener {
        void onFocusChanged(ListItem editItem, EditText editText);
    }

    /** false: an answer field marked to take focus does not take it on its next bind. */
    public void setAutoFocus(boolean autoFocus) {
        suppressAutoFocus = !autoFocus;
    }

    /**
     * Sets the flag directly, the inverse of setAutoFocus; whichever of the two is called last
     * wins.
     */
    public void setSuppressAutoFocus(boolean value) {
        suppressAutoFocus = value;
    }

    public void setFocusListener(FocusChangeListener listener) {
        this.focusListener = listener;
    }

    public class EditViewHolder extends BaseViewHolder4 implements TextWatcher {

        /**
         * Here view types 4, 3, 2 and 1 are placeholder, label/value, title and answer rows; types
         * 1 and 3 share titleText and both dividers.
         */
        public EditViewHolder(View itemView, ItemAdapter2 adapter, int viewType) {
            super(itemView, adapter, viewType);

            switch (viewType) {
                case 4:
                    installView(IdRes13.placeholderView);
                    break;
                case 3:
                    installView(IdRes13.titleText);
                    installView(IdRes13.editText);
                    installView(IdRes13.valueText);
                    installView(IdRes13.bottomDivider);
                    installView(IdRes13.topDivider);
                    break;
                case 2:
                    installView(IdRes13.titleLabel);
                    installView(IdRes13.subtitleLabel);
                    installView(IdRes13.dividerLine);
                    break;
                case 1:
                    installView(IdRes13.titleText);
                    installView(IdRes13.editText);
                    installView(IdRes13.clearButton);
                    installView(IdRes13.bottomDivider);
                    installView(IdRes13.topDivider);
                    break;
            }
        }

        @Override
        public void setData(ListItem<?> lastItem, ListItem<?> item, ListItem<?> nextItem) {
            super.setData(lastItem, item, nextItem);

            View topDivider = getView(IdRes13.topDivider);
            View bottomDivider = getView(IdRes13.bottomDivider);

            switch (item.type) {
                case 3:
                    CollectionTextItem textItem = (CollectionTextItem) item;
                    TextView titleLabel = (TextView) getView(IdRes13.titleText);
                    TextView valueLabel = (TextView) getView(IdRes13.valueText);
                    // The read-only value label also has its watcher detached while the hint or
                    // stored text is loaded, so filling it is not reported as an edit.
                    valueLabel.removeTextChangedListener(this);
                    titleLabel.setText(textItem.getLabel());
                    // An empty or null value shows the hint string in the hint color, and any
                    // other value is shown as it is in the normal text color, so color tells the
                    // two apart.
                    if (StringUtils3.isNullOrEmpty(textItem.getText())) {
                        valueLabel.setText(WwUtil.getString(CollectionStrings.emptyValueHint));
                        valueLabel.setTextColor(WwUtil.getColor(ColorIds4.hintColor));
                    } else {
                        valueLabel.setText(textItem.getText());
                        valueLabel.setTextColor(WwUtil.getColor(ColorIds4.textColor));
                    }
                    valueLabel.addTextChangedListener(this);

                    // All four branches below show the top divider. Only the bottom divider
                    // varies: it is shown when there is no next item and hidden otherwise, whether
                    // or not the previous row is a TitledItem. Example: a last row under a title
                    // gets both dividers, while a middle row gets only the top one.
                    boolean isTitledItem = lastItem instanceof TitledItem;
                    // 分割线
                    if (isTitledItem && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    } else if (isTitledItem && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!isTitledItem && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!isTitledItem && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    TitledItem titledItem = (TitledItem) item;
                    TextView tLabel = (TextView) getView(IdRes13.titleLabel);
                    TextView subLabel = (TextView) getView(IdRes13.subtitleLabel);
                    View divider = getView(IdRes13.dividerLine);
                    tLabel.setText(titledItem.getTitle());
                    subLabel.setText(titledItem.getSubtitle());
                    // A title row always hides its own divider line.
                    divider.setVisibility(View.GONE);
                    break;

                case 1:
                    CollectionEditItem editItem = (CollectionEditItem) item;
                    TextView vLabel = (TextView) getView(IdRes13.titleText);
                    EditText editText = (EditText) getView(IdRes13.editText);
                    // Detaching first keeps the setText calls below, including the reset to empty
                    // for null or empty text, from being reported as an edit of this row.
                    editText.removeTextChangedListener(this);
                    vLabel.setText(editItem.getLabel());
                    if (StringUtils3.isNullOrEmpty(editItem.getText())) {
                        editText.setText("");
                    } else {
                        editText.setText(editItem.getText());
                    }
                    editText.addTextChangedListener(this);
                    // A new focus listener is set on every bind so that, after the holder is
                    // recycled, it reports the item bound now rather than an earlier one.
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (focusListener != null) {
                                focusListener.onFocusChanged(editItem, (EditText) v);
                            }
                        }
                    });
                    // Focus mode 1 requests focus and the keyboard unless suppressed. Any field
                    // that ends up focused, whether by this request or from before, has its cursor
                    // moved to the end of the text.
                    if (editItem.getFocusMode() == 1
                            && !suppressAutoFocus) {
                        editText.requestFocus();
                        WwUtil.showSoftInput(editText);
                    }
                    if (editText.hasFocus()) {
                        editText.setSelection(editText.getText().length());
                    }

                    // Number items accept only digit and newline keys and stay multi-line; other
                    // items get a multi-line plain text input type. Both settings are applied on
                    // every bind because the same EditText may have been used for the other kind.
                    if (editItem.getInputType() == CollectionType.NUMBER.getType()) {
                        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789\n"));
                        editText.setSingleLine(false);
                    } else {
                        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                    }

                    // Same divider rule as the label/value row: the top divider always shows, and
                    // the bottom one shows only for the last row.
                    boolean titledItem1 = lastItem instanceof TitledItem;
                    // 分割线
                    if (titledItem1 && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    } else if (titledItem1 && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!titledItem1 && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!titledItem1 && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reports the same way as the question holder: the full text, adapter position and
            // view type, skipped when no listener is set.
            if (adapter.getTextChangeListener() != null) {
                adapter.getTextChangeListener().onItemTextChanged(getAdapterPosition(),
                        viewType, s.toString(), itemView, this);
            }
        }
    }
}
