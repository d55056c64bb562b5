// Stand-in for the map SDK's view wrapper (com.yandex.runtime.ui_view.ViewProvider): holds the
// view a placemark is drawn with.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View)
