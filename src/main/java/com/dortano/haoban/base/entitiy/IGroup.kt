/*
 * Declares an empty marker interface, so implementing it requires no members.
 */
package com.dortano.haoban.base.entitiy

interface IGroup {

}
