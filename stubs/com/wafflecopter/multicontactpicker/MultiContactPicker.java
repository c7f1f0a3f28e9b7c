// Stand-in for MultiContactPicker (com.wafflecopter.multicontactpicker, not served on Maven Central):
// opens MultiContactPickerActivity for a result and reads the picked contacts back from it.
package com.wafflecopter.multicontactpicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MultiContactPicker {
    static final String EXTRA_RESULT = "extra_result_selection";
    static final String EXTRA_TITLE = "extra_title";

    private MultiContactPicker() {
    }

    @SuppressWarnings("unchecked")
    public static List<ContactResult> obtainResult(Intent data) {
        Object result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof List ? (List<ContactResult>) result : new ArrayList<>();
    }

    public static class Builder {
        private final Fragment fragment;
        private String titleText;
        private int[] animations;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Colours and loading type only style the real picker's list. */
        public Builder handleColor(int color) {
            return this;
        }

        public Builder bubbleColor(int color) {
            return this;
        }

        public Builder setTitleText(String title) {
            titleText = title;
            return this;
        }

        public Builder setLoadingType(int loadingType) {
            return this;
        }

        public Builder setActivityAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animations = new int[]{openEnter, openExit, closeEnter, closeExit};
            return this;
        }

        public void showPickerForResult(int requestCode) {
            Intent intent = new Intent(fragment.requireContext(), MultiContactPickerActivity.class)
                    .putExtra(EXTRA_TITLE, titleText);
            fragment.startActivityForResult(intent, requestCode);
            // Only the opening animation pair is applied here; the closing pair is stored but
            // never played, whereas the library's picker uses it when it closes.
            if (animations != null && fragment.getActivity() != null) {
                fragment.getActivity().overridePendingTransition(animations[0], animations[1]);
            }
        }
    }
}
