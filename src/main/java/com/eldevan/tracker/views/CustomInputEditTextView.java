/*
 * Lays out six single-character EditText boxes for entering a code. Focus is steered so that
 * typing fills the boxes left to right and delete empties them right to left. Each box gets its
 * own text watcher, key listener and focus listener, all working on the same shared array, and
 * they move focus with one rule: the first empty box gets the cursor and the focused background.
 * The shared flags and key timestamps live on the outer view, so the inner listener classes read
 * and write them directly. getInputCode and setInputCode read and write the whole code across the
 * boxes.
 */
package com.eldevan.tracker.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevan.tracker.R;

public class CustomInputEditTextView extends ConstraintLayout {
    public EditText[] editTexts;
    public boolean focusPending = true;
    public boolean inputComplete = true;
    public long lastKeyTime;
    public long previousKeyTime = 0;
    public boolean syncingCode = false;
    public OnInputEditTextListener onInputEditTextListener;

    public CustomInputEditTextView(Context context,AttributeSet attrs) {
        super(context, attrs,0);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_input_edit_text_view, this, true);

        // Array order defines box order, and both the focus logic and the code string follow it.
        editTexts = new EditText[]{
                findViewById(R.id.et_child_input_dialog_1),
                findViewById(R.id.et_child_input_dialog_2),
                findViewById(R.id.et_child_input_dialog_3),
                findViewById(R.id.et_child_input_dialog_4),
                findViewById(R.id.et_child_input_dialog_5),
                findViewById(R.id.et_child_input_dialog_6)
        };
        // edittext 聚焦
        setFocus(editTexts);
        setCodeEditTextListener(editTexts);
    }

    /**
     * Each box gets new listener instances, but they all hold the same array, so an event on any
     * box updates the whole row.
     */
    private void setCodeEditTextListener(EditText[] editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].addTextChangedListener(new CodeTextWatcher(editTexts));
            editTexts[i].setOnKeyListener(new CodeKeyListener(editTexts));
            editTexts[i].setOnFocusChangeListener(new CodeFocusListener(editTexts));
            editTexts[i].setLongClickable(false);
        }
    }

    /**
     * Scans the boxes in order and focuses the first empty one. Every filled box before it, except
     * the last box, gets the blue background and a hidden cursor. For example, with boxes 1 2 _ _
     * _ _ the third box is focused. When all six boxes are filled, no box is focused and the last
     * box keeps its current look.
     */
    public void setFocus(EditText[] editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i].getText().length() < 1) {
                editTexts[i].setCursorVisible(true);
                editTexts[i].requestFocus();
                editTexts[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_focused);
                break;
            } else {
                if (i != editTexts.length - 1) {
                    editTexts[i].setCursorVisible(false);
                    editTexts[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_blue);
                }
            }
        }
    }

    public EditText[] getEditTextArray(){
        return editTexts;
    }

    /**
     * The trimmed texts are concatenated, so empty boxes add nothing and a partly filled row
     * returns a string shorter than six.
     */
    public String getInputCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < editTexts.length; i++) {
            stringBuilder.append(editTexts[i].getText().toString().trim());
        }
        return stringBuilder.toString();
    }

    public void setInputCode(String code){
        // A code shorter than the box count is rejected with a toast and leaves the boxes
        // untouched. A longer code fills the boxes from its first characters, and the rest is
        // ignored.
        if(code.length()<editTexts.length){
            Toast.makeText(getContext(),"asas",Toast.LENGTH_SHORT).show();
            return;
        }

        for (int i = 0; i < editTexts.length; i++) {
            // Each setText fires that box's CodeTextWatcher, so focus moves along as the boxes are
            // filled.
            editTexts[i].setText(String.valueOf(code.charAt(i)));
        }
    }

    public class CodeTextWatcher implements TextWatcher {
        public final EditText[] editTexts;

        public CodeTextWatcher(EditText[] editTexts) {
            this.editTexts = editTexts;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This pass runs only while syncingCode is set, and it clears the flag first, so one
            // set flag yields a single pass of the same scan that setFocus does, run over the
            // outer array.
            if (!syncingCode) {
                return;
            }
            syncingCode = false;

            EditText[] codeViews = CustomInputEditTextView.this.editTexts;
            for (int i = 0; i < codeViews.length; i++) {
                if (codeViews[i].getText().length() < 1) {
                    codeViews[i].setCursorVisible(true);
                    codeViews[i].requestFocus();
                    codeViews[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_focused);
                    break;
                } else {
                    if (i != codeViews.length - 1) {
                        codeViews[i].setCursorVisible(false);
                        codeViews[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_blue);
                    }
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onInputEditTextListener != null) {
                s.toString();
            }
            // Any non-empty change moves focus to the first empty box, which is what advances the
            // cursor after a character is typed. focusPending is cleared on the first such change.
            if (s.length() != 0) {
                if (focusPending) {
                    focusPending = false;
                }
                setFocus(editTexts);
            }

            // The code counts as complete only when every box has non-blank trimmed text.
            // inputComplete is cleared the first time that holds and is not set again here.
            boolean triggerCompleteCallback = true;
            for (int i = 0; i < editTexts.length; i++) {
                if (TextUtils.isEmpty(editTexts[i].getText().toString().trim())) {
                    triggerCompleteCallback = false;
                    break;
                }
            }

            if (triggerCompleteCallback) {
                if (inputComplete) {
                    inputComplete = false;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }

    public class CodeKeyListener implements View.OnKeyListener {
        public final EditText[] editTexts;

        public CodeKeyListener(EditText[] editTexts) {
            this.editTexts = editTexts;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // only the delete key is handled
            if (keyCode != 67) {
                return false;
            }

            // A delete press within 100 ms of the previous one is skipped, and the timestamp is
            // updated either way. With presses at 1000, 1050 and 1200 ms, the second is skipped
            // and the third is handled, since 1200 - 1050 = 150. The key action is not checked, so
            // both the down and the up event of a press arrive here and each counts as a press.
            lastKeyTime = System.currentTimeMillis();
            if (lastKeyTime - previousKeyTime > 100) {
                // Walks back from the last box, clears the last non-empty box and focuses it.
                // Empty boxes passed on the way, other than the first, go back to the blue look.
                // If every box is empty, only the visuals change.
                for (int i = editTexts.length - 1; i >= 0; i--) {
                    if (editTexts[i].getText().length() >= 1) {
                        editTexts[i].setText("");
                        editTexts[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_focused);
                        editTexts[i].requestFocus();
                        editTexts[i].setCursorVisible(true);
                        break;
                    } else if (i != 0) {
                        editTexts[i].setBackgroundResource(R.drawable.bg_child_enter_code_dialog_edittext_blue);
                        editTexts[i].setCursorVisible(false);
                    }
                }
            }
            previousKeyTime = lastKeyTime;
            // Returning false leaves the event unconsumed, so the EditText still handles it
            // normally.
            return false;
        }
    }

    public class CodeFocusListener implements View.OnFocusChangeListener {
        public final EditText[] editTexts;

        public CodeFocusListener(EditText[] editTexts) {
            this.editTexts = editTexts;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // A box that gains focus hands it on to the first empty box, so the boxes cannot be
            // filled out of order.
            if (hasFocus) {
                setFocus(editTexts);
            }
        }
    }

    public void setOnInputEditTextListener(OnInputEditTextListener onInputEditTextListener) {
        this.onInputEditTextListener = onInputEditTextListener;
    }

    public interface OnInputEditTextListener {


    }
}
