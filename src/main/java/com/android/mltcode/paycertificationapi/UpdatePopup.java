/*
 * The progress popup of a package update.
 */
package com.android.mltcode.paycertificationapi;

public final class UpdatePopup {
    /**
     * Cannot be instantiated; it only groups the nested state class.
     */
    private UpdatePopup() {}

    /**
     * What the popup shows: whether it is up, a title, "n/total", the item's name, a note, percent.
     */
    public static final class UpdatePopupState {
        /**
         * The fields start with the constructor's values exactly as given, nulls included; only
         * note has no setter, so it keeps its constructor value.
         */
        private boolean visible;
        private String title;
        private String count;
        private String name;
        private String note;
        /**
         * Percent the popup shows; nothing here clamps it, so a value such as 120 is stored as
         * given.
         */
        private int progress;

        public UpdatePopupState(boolean visible, String title, String count, String name,
                String note, int progress) {
            this.visible = visible;
            this.title = title;
            this.count = count;
            this.name = name;
            this.note = note;
            this.progress = progress;
        }

        /**
         * Each setter changes only its own field, so one state object can be updated step by step
         * as items advance while the other fields keep their last values.
         */
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
