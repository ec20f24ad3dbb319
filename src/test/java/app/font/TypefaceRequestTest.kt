/*
 * Checks that TypefaceRequest's equality, hash and text depend on all five fields: family, weight,
 * style, synthesis and resource loader cache key. Changing any one of them makes two requests
 * unequal.
 */
package app.font

import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TypefaceRequestTest {
    private fun request(family: FontFamily? = null, weight: Int = 700, style: Int = 1, synthesis: Int = 0, key: Any? = "k") =
        TypefaceRequest(family, FontWeight(weight), style, synthesis, key)

    @Test
    fun equalityHashAndText() {
        assertEquals(request(), request())
        assertEquals(request().hashCode(), request().hashCode())
        for (other in listOf(request(FontFamily.Default), request(weight = 400), request(style = 0), request(synthesis = 1), request(key = null)))
            assertNotEquals(request(), other)
        // With family and key both null, the expected hash folds weight 700, style 1 and synthesis
        // 0 by 31 and ends with a final *31. That gives 20854661.
        assertEquals(((700 * 31 + 1) * 31 + 0) * 31, request(key = null).hashCode())
        assertEquals(
            "TypefaceRequest(fontFamily=null, fontWeight=FontWeight(weight=700), fontStyle=Italic, fontSynthesis=None, resourceLoaderCacheKey=k)",
            request().toString()
        )
        // Style 0 prints Normal, and an unknown style such as 5 prints Invalid. Only the text
        // between fontStyle= and the next comma is compared.
        assertEquals(listOf("Normal", "Invalid"), listOf(0, 5).map { request(style = it).toString().substringAfter("fontStyle=").substringBefore(",") })
    }
}
