#!/bin/bash
# The run command: builds the app, hands its classes to the launcher module and starts the app
# under Robolectric (see launcher/src/main/java/eu/ixnerex/launcher/AppLauncher.java).
set -e
cd "$(dirname "$0")/.."
mvn -q -B compile
jar cf target/brasterandroid.jar -C target/classes .
mvn -q -B org.apache.maven.plugins:maven-install-plugin:3.1.2:install-file -Dfile=target/brasterandroid.jar -DpomFile=pom.xml
mvn -q -B -f launcher/pom.xml compile org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath -Dmdep.outputFile=target/launcher.cp
java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native -Dlauncher.output=target/app-start.png \
    -cp "launcher/target/classes:target/test-classes:$(cat launcher/target/launcher.cp)" eu.ixnerex.launcher.AppLauncher
