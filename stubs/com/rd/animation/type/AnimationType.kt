// Replaces PageIndicatorView (com.rd), which the registry does not serve: the animation types the
// code names. This stand-in's indicator draws every type the same way (the selected dot larger).
package com.rd.animation.type

enum class AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
