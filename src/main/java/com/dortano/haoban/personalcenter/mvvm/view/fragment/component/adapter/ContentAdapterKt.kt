package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.adapter
