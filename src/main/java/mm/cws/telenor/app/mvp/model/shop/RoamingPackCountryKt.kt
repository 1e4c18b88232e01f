/*
 * Provides a fixed, in-memory list of roaming countries as a top-level property, built once when
 * the file's class is initialised. The JvmName annotation fixes the Java-visible class name, so
 * Java callers reach the list through RoamingPackCountryKt.getDemoCountries().
 */
@file:JvmName("RoamingPackCountryKt")

package mm.cws.telenor.app.mvp.model.shop

import mm.cws.telenor.app.data.model.ImageUrl

/**
 * sortedBy returns a new list ordered by name, not by id. Bangladesh comes first and Sri-lanka
 * last, so Bhutan (id 6) comes before India (id 3).
 */
val demoCountries = listOf(
    RoamingPackCountry(
        id = 1,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/bd.webp"),
        name = "Bangladesh",
        isPopular = true
    ),
    RoamingPackCountry(
        id = 2,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/pk.webp"),
        name = "Pakistan",
        isPopular = false
    ),
    RoamingPackCountry(
        id = 3,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/in.webp"),
        name = "India",
        isPopular = true
    ),
    RoamingPackCountry(
        id = 4,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/mm.webp"),
        name = "Myanmar",
        isPopular = true
    ),
    RoamingPackCountry(
        id = 5,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/lk.webp"),
        name = "Sri-lanka",
        isPopular = false
    ),
    RoamingPackCountry(
        id = 6,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/bt.webp"),
        name = "Bhutan",
        isPopular = true
    ),
    RoamingPackCountry(
        id = 7,
        imageUrl = ImageUrl("https://flagpedia.net/data/flags/w580/id.webp"),
        name = "Indonesia",
        isPopular = true
    )
).sortedBy { it.name }
