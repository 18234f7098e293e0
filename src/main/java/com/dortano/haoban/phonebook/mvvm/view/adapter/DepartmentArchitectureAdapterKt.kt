package com.dortano.haoban.phonebook.mvvm.view.adapter
