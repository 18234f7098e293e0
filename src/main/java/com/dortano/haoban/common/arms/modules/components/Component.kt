/*
 * Declares an empty Component class with no state or behavior.
 */
package com.dortano.haoban.common.arms.modules.components

class Component
