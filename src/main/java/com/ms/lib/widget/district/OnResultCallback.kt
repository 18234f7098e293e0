package com.ms.lib.widget.district
