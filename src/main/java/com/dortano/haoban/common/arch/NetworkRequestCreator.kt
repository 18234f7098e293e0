/*
 * An empty class that declares no fields or methods.
 */
package com.dortano.haoban.common.arch

class NetworkRequestCreator {
}
