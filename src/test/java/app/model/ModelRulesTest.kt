/*
 * Plain JUnit checks of model helpers with no Android runtime. They cover URL validation and
 * encoding, Result's branching combinators, and AnnouncementType lookup by route value.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    @Test
    fun urlValidatorAcceptsOnlyAbsoluteHttpUrls() {
        // A valid absolute https URL passes without throwing, while each rejected case throws
        // IllegalArgumentException.
        UrlValidator.validate("https://support.provider.example/mypage/bd/index")
        assertEquals("http://a.example/x?y=1#z", UrlValidator("http://a.example/x?y=1#z").url)
        // Rejected in turn: null, empty, a non-http scheme, an empty host, an unencoded space and
        // a relative path.
        for (bad in listOf(null, "", "market://details?id=x", "https:///path", "https://a.example/a b", "/relative")) {
            assertThrows(IllegalArgumentException::class.java) { UrlValidator.validate(bad) }
        }
        // encode trims the surrounding spaces and percent-encodes the inner one, and returns null
        // for text that is not a URL.
        assertEquals("https://a.example/a%20b", UrlValidator.encode(" https://a.example/a b "))
        assertNull(UrlValidator.encode("not a url"))
        // UrlCharEncoder percent-encodes a non-ASCII character as its UTF-8 bytes.
        assertEquals("https://a.example/%E6%97%A5", UrlCharEncoder.encode("https://a.example/日"))
    }

    @Test
    fun resultBranches() {
        val ok: Result<Int, String> = Result.ok(1)
        val failed: Result<Int, String> = Result.fail("boom")
        // then maps only a success and passes a failure through unchanged, while catch does the
        // reverse. So 1 becomes 2, and "boom" becomes its length 4.
        assertEquals(Result.Success<Int, String>(2), ok.then { Result.ok(it + 1) })
        assertEquals(Result.Failure<Int, String>("boom"), failed.then { Result.ok(it + 1) })
        assertEquals(Result.Success<Int, Int>(1), ok.catch { Result.fail(it.length) })
        assertEquals(Result.Failure<Int, Int>(4), failed.catch { Result.fail(it.length) })
        val seen = mutableListOf<Any>()
        // onSuccess and onFailure return their receiver so they chain, and each runs only on its
        // own branch, giving 1 then "boom".
        ok.onSuccess { seen += it }.onFailure { seen += it }
        failed.onSuccess { seen += it }.onFailure { seen += it }
        assertEquals(listOf<Any>(1, "boom"), seen)
        assertTrue(ok.isSuccess())
        assertFalse(failed.isSuccess())
        if (!failed.isSuccess()) assertEquals("boom", failed.error)
    }

    @Test
    fun announcementTypeFromRouteValue() {
        assertEquals(AnnouncementType.INDIVIDUAL, AnnouncementType.fromValue("individual"))
        // fromValue matches the lowercase route value exactly, so "GLOBAL" gives null.
        assertNull(AnnouncementType.fromValue("GLOBAL"))
    }
}
