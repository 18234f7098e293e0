package com.ms.lib.widget.district.ui
