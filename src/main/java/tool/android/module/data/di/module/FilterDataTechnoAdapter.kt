package tool.android.module.data.di.module

import cb.k0_2
import cb.p

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataTechno

internal class FilterDataTechnoAdapter {

    @p
    fun fromJson(fm: String): FilterDataTechno {
        return FilterDataTechno(fm.toLong())
    }

    @k0_2
    fun toJson(fm: FilterDataTechno): Long {
        return fm.id
    }

}
