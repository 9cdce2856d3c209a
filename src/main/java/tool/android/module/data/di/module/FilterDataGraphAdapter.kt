package tool.android.module.data.di.module

import cb.k0_2

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataGraph

internal class FilterDataGraphAdapter {

    /**
     * Only serialization is mapped here; the enum is written as its integer value.
     */
    @k0_2
    fun toJson(fdg: FilterDataGraph): Int {
        return fdg.value
    }

}
