package tool.android.module.data.di.module

import cb.k0_2
import cb.p

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno

internal class FilterSupportTechnoAdapter {

    @p
    fun fromJson(fs: String): FilterSupportTechno {
        return FilterSupportTechno(fs.toLong())
    }

    @k0_2
    fun toJson(fs: FilterSupportTechno): Long {
        return fs.id
    }

}
