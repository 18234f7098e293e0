package com.dortano.haoban.message.mvvm.view.view

class TextViewExt
