/*
 * Chooses where the refresh view sits while the target view is pulled: it stays at its start
 * offset until the target moves past its initial offset, then moves linearly, and holds its end
 * offset once the target reaches the refresh offset.
 */
package com.dortano.haoban.common.widget.pullRefreshLayout;

/**
 * 目标视图从初始位置移动到刷新位置的过程中，刷新视图的偏移量在起始偏移与结束偏移之间线性变化
 */
public class QMUIDefaultRefreshOffsetCalculator implements RefreshLayout.RefreshOffsetCalculator {

    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight, int targetCurrentOffset,
                                      int targetInitOffset, int targetRefreshOffset) {
        if (targetCurrentOffset >= targetRefreshOffset) {
            return refreshEndOffset;
        } else if (targetCurrentOffset > targetInitOffset) {
            // With target offsets 0 to 100, current 50 and refresh offsets -40 to 20, ratio is 0.5
            // and the result is -10. Equal target offsets never get here, because the first branch
            // catches them, so this never divides by zero.
            float ratio = (targetCurrentOffset - targetInitOffset) * 1.f / (targetRefreshOffset - targetInitOffset);
            return (int) (refreshInitOffset + ratio * (refreshEndOffset - refreshInitOffset));
        } else {
            return refreshInitOffset;
        }
    }
}
