/*
 * Keeps the refresh view trailing the target's current offset by at least its own height, and
 * ignores the start and end offsets.
 */
package com.dortano.haoban.common.widget.pullRefreshLayout;

public class QMUIFollowRefreshOffsetCalculator implements RefreshLayout.RefreshOffsetCalculator {

    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight, int targetCurrentOffset,
                                      int targetInitOffset, int targetRefreshOffset) {
        // With height 40 and refresh offset 100, the second term subtracts 70 and wins, giving
        // current minus 70.
        return Math.min(targetCurrentOffset - refreshViewHeight, targetCurrentOffset - (targetRefreshOffset / 2 + refreshViewHeight / 2));
    }
}
