package tool.android.reseauxmobiles.presentation.settings

/** An operator's network rows, under the name the operator rows build and read it by. */
typealias RecyclerNetworkAdapter = app.settings.ui.TechnoAdapter
