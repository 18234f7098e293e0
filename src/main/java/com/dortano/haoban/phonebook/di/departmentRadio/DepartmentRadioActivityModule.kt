/*
 * Declares an empty Koin module, so loading it registers no definitions.
 */
package com.dortano.haoban.phonebook.di.departmentRadio

import org.koin.dsl.module

val departmentRadioActivityModule = module {

}
