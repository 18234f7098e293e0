package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection
