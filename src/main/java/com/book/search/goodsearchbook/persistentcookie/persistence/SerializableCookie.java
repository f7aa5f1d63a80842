/*
 * Writes a cookie's fields in a fixed binary order with DataOutputStream, then Base64 without line
 * breaks; decode reads them back in the same order. A change to the order on one side needs the
 * same change on the other, and strings stored in the old layout would then decode to null.
 */
package com.book.search.goodsearchbook.persistentcookie.persistence;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

/**
 * Turns a cookie into a string for the preferences and back.
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            // -1 marks a session cookie; decode then leaves the expiry unset, so the rebuilt
            // cookie is non-persistent again.
            out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1);
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            // hostOnly comes last, so decode has the domain already in hand when choosing
            // hostOnlyDomain or domain.
            out.writeBoolean(cookie.hostOnly());
            out.flush();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // writeUTF throws an IOException for a string over 65535 encoded bytes, so such a
            // cookie encodes to null.
            return null;
        }
    }

    /**
     * Returns null for a string that does not decode to a cookie.
     */
    public Cookie decode(String encoded) {
        try {
            // The Base64 flag matches encode.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            Cookie.Builder builder = new Cookie.Builder().name(in.readUTF()).value(in.readUTF());
            long expiresAt = in.readLong();
            if (expiresAt != -1) {
                builder.expiresAt(expiresAt);
            }
            // The domain is held until the host-only flag is read, since the builder call it needs
            // depends on that flag.
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }
}
