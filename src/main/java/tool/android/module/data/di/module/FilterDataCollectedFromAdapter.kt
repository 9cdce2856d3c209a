package tool.android.module.data.di.module

import cb.k0_2

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom

internal class FilterDataCollectedFromAdapter {

    /**
     * Only serialization is mapped here; the enum is written as its integer value.
     */
    @k0_2
    fun toJson(fdcf: FilterDataCollectedFrom): Int {
        return fdcf.value
    }

}
