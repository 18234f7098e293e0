/*
 * Specialises DistrictDialog for String items and shows each item unchanged as its text. It
 * forwards the context, data source and result callback as given.
 */
package com.ms.lib.widget.district

import android.content.Context

class SimpleDistrictDialog(
    context: Context,
    dataSource: DataSource<String>,
    onResultCallback: (List<Node<String>>) -> Unit
) : DistrictDialog<String>(
    context = context,
    convert = { it },
    dataSource = dataSource,
    onResultCallback = onResultCallback
) {
}
