package eu.ixnerex.brasterandroid.ui.dashboard.licenses;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import de.psdev.licensesdialog.licenses.BSD3ClauseLicense;
import de.psdev.licensesdialog.licenses.GnuLesserGeneralPublicLicense21;

public final class LicenseRegistry {

    /**
     * The reference is final, but the collection itself stays mutable and is shared with whoever
     * calls getLicenses.
     */
    private final Notices licenses = new Notices();

    /**
     * Filling happens in the constructor, so every registry starts with all entries and each
     * instance builds its own set of notices.
     */
    public LicenseRegistry() {
        populateLicenses();
    }

    /**
     * Each addNotice call adds one entry. Every notice gets its own newly created license object
     * rather than a shared instance.
     */
    private final void populateLicenses() {
        // This first group, the reactive and logging libraries, all use the Apache 2.0 license
        // class.
        licenses.addNotice(new Notice("RxJava", "https://github.com/ReactiveX/RxJava", "Copyright 2013 Netflix, Inc.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("RxAndroid", "https://github.com/ReactiveX/RxAndroid", "Copyright 2015 The RxAndroid authors", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("RxJavaProGuardRules", "https://github.com/artem-zinnatullin/RxJavaProGuardRules", "Copyright 2016 Artem Zinnatullin", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("RxLifecycle", "https://github.com/trello/RxLifecycle", "Copyright (C) 2016 Trello", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Timber", "https://github.com/JakeWharton/timber", "Copyright 2013 Jake Wharton", new ApacheSoftwareLicense20()));

        licenses.addNotice(new Notice("Joda Time", "http://www.joda.org/joda-time/", "Copyright 2001-2015 Stephen Colebourne", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Dagger", "http://google.github.io/dagger/", "Copyright 2012 The Dagger Authors", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Kotlin", "https://kotlinlang.org/", "Copyright 2010-2016 JetBrains s.r.o.", new ApacheSoftwareLicense20()));

        licenses.addNotice(new Notice("Android Support", "https://developer.android.com/topic/libraries/support-library/index.html", "Copyright (C) 2011 The Android Open Source Project", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Retrofit", "http://square.github.io/retrofit/", "Copyright 2013 Square, Inc.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("okhttp", "http://square.github.io/okhttp/", "Copyright 2016 Square, Inc.", new ApacheSoftwareLicense20()));

        // From here on, license types are mixed: this block pairs MIT and Apache entries, so check
        // the license line by line.
        licenses.addNotice(new Notice("MaterialDialogs", "https://github.com/afollestad/material-dialogs", "Copyright (c) 2014-2016 Aidan Michael Follestad", new MITLicense()));
        licenses.addNotice(new Notice("MaterialCalendar", "https://github.com/prolificinteractive/material-calendarview", "Copyright (c) 2016 Prolific Interactive", new MITLicense()));
        licenses.addNotice(new Notice("MaterialEditText", "https://github.com/rengwuxian/MaterialEditText", "Copyright 2014 rengwuxian", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("MaterialProgressBar", "https://github.com/DreaminginCodeZH/MaterialProgressBar", "Copyright 2015 Zhang Hai", new ApacheSoftwareLicense20()));

        // JUnit is the only entry that uses the local EclipseLicense class.
        licenses.addNotice(new Notice("JUnit", "https://github.com/junit-team/junit4", "Copyright 2016 JUnit4 authors", new EclipseLicense()));
        licenses.addNotice(new Notice("Spock", "https://github.com/spockframework/spock", "Copyright 2010 the original author or authors.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("RoboSpock", "https://github.com/robospock/RoboSpock", "Copyright (c) 2014 Polidea Sp. z o.o.", new MITLicense()));
        licenses.addNotice(new Notice("Jackson CSV", "https://github.com/FasterXML/jackson-dataformat-csv", "Copyright \u00a92009-2016 FasterXML, LLC.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Awaitility", "https://github.com/awaitility/awaitility", "Copyright 2009-2016 the original author or authors", new ApacheSoftwareLicense20()));

        licenses.addNotice(new Notice("CircleProgressView", "https://github.com/jakob-grabner/Circle-Progress-View", "Copyright (c) 2015 jakob-grabner", new MITLicense()));

        licenses.addNotice(new Notice("PermissionsDispatcher", "https://github.com/hotchemi/PermissionsDispatcher", "Copyright 2016 Shintaro Katafuchi, Marcel Schnelle, Yoshinori Isogai", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Leakcanary", "https://github.com/square/leakcanary", "Copyright 2015 Square, Inc.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("javassist", "https://github.com/jboss-javassist/javassist", "Copyright (C) 1999-2015 by Shigeru Chiba, All rights reserved.", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("LicenseDialog", "http://psdev.de", "Copyright 2013 Philip Schiffer", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("Requery", "https://github.com/requery/requery", "Copyright (C) 2016 requery.io", new ApacheSoftwareLicense20()));
        // Stetho, Conceal and OpenCV all use the BSD 3-clause license class.
        licenses.addNotice(new Notice("Stetho", "http://facebook.github.io/stetho/", "Copyright (c) 2015, Facebook, Inc. All rights reserved.", new BSD3ClauseLicense()));
        licenses.addNotice(new Notice("Process Phoenix", "https://github.com/JakeWharton/ProcessPhoenix", "Copyright (C) 2015 Jake Wharton", new ApacheSoftwareLicense20()));

        licenses.addNotice(new Notice("Conceal", "http://facebook.github.io/conceal/", "Copyright (c) 2014, Facebook, Inc. All rights reserved.", new BSD3ClauseLicense()));
        licenses.addNotice(new Notice("SQLCipher for Android", "https://github.com/sqlcipher/android-database-sqlcipher", "Copyright (c) Zetetic All rights reserved.", new ApacheSoftwareLicense20()));
        // SQLCipher has two entries: the Android wrapper above uses the Apache class, and this
        // library entry uses the local ZeteticLicense.
        licenses.addNotice(new Notice("SQLCipher", "https://www.zetetic.net/sqlcipher/", "Copyright (c) Zetetic All rights reserved.", new ZeteticLicense()));
        licenses.addNotice(new Notice("OpenCV", "https://github.com/opencv/opencv", "", new BSD3ClauseLicense()));
        // The only entry that uses the LGPL 2.1 license class.
        licenses.addNotice(new Notice("LibAV", "https://libav.org", "", new GnuLesserGeneralPublicLicense21()));
        licenses.addNotice(new Notice("AndroidPdfViewer", "https://github.com/barteksc/AndroidPdfViewer", "Copyright 2017 Bartosz Schiller", new ApacheSoftwareLicense20()));
        licenses.addNotice(new Notice("UsbSerial", "https://github.com/felHR85/UsbSerial", "Copyright (c) 2014 Felipe Herranz", new MITLicense()));
    }

    /**
     * Returns the live collection, not a copy, so changes a caller makes are seen by later callers
     * of the same registry.
     */
    public final Notices getLicenses() {
        return licenses;
    }
}
