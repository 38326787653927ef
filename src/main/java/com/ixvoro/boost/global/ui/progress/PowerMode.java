package com.ixvoro.boost.global.ui.progress;

/**
 * The battery saver modes a progress run can apply.
 */
public enum PowerMode {
    /**
     * The declaration order fixes each mode's ordinal; reordering changes ordinal().
     */
    NORMAL, ULTRA, EXTRA
}
