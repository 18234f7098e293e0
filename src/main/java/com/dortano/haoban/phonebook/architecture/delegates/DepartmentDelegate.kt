/*
 * Declares DepartmentDelegate, a class with no constructor parameters or members.
 */
package com.dortano.haoban.phonebook.architecture.delegates

class DepartmentDelegate
