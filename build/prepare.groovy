// generate-sources: copies the sources that compile into target/included-src (less the exclude list in pom.xml),
// runs Debian's aapt to make R and the resource APK, and makes the stand-in server's certificate.
def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties

// 1. sources (classes of an earlier build go, so that a file taken out of the build can't leave its classes behind)
ant.delete(dir: project.build.outputDirectory)
def excludes = props.getProperty("source.excludes", "").split(/[\s,]+/).findAll { it }
ant.sync(todir: props.getProperty("included.src"), overwrite: false) {
    fileset(dir: new File(base, "src/main/java")) { excludes.each { exclude(name: it) } }
}

// 2. resources
def rDir = new File(props.getProperty("r.src"))
def apk = new File(props.getProperty("app.apk"))
def res = new File(base, "src/main/res")
def manifest = new File(base, "src/main/AndroidManifest.xml")
def assets = new File(base, "src/main/assets")
def newest = { File f -> long t = f.lastModified(); if (f.isDirectory()) f.eachFileRecurse { t = Math.max(t, it.lastModified()) }; t }
long inputs = [res, manifest, assets, new File(base, "build")].findAll { it.exists() }.collect { newest(it) }.max()
if (!apk.exists() || apk.lastModified() < inputs || !rDir.exists()) {
    def framework = "/usr/share/android-framework-res/framework-res.apk"
    // framework-res is API 29: a small table of package android adds android:lStar, which androidx.core 1.12 uses
    def lstar = new File(target, "aapt/lstar")
    new File(lstar, "res/values").mkdirs()
    new File(lstar, "AndroidManifest.xml").text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(lstar, "res/values/public.xml").text = '<resources>\n  <attr name="lStar" format="float"/>\n  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n'
    def lstarApk = new File(target, "aapt/lstar.apk")
    def run = { List cmd ->
        def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
        def text = p.inputStream.text
        if (p.waitFor() != 0) { throw new RuntimeException("aapt failed:\n" + text) }
        if (text.trim()) log.info(text)
    }
    run(["aapt", "package", "-f", "-x", "-M", new File(lstar, "AndroidManifest.xml"), "-S", new File(lstar, "res"), "-F", lstarApk])
    ant.delete(dir: rDir)
    rDir.mkdirs()
    def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
               "-M", manifest, "-I", framework, "-I", lstarApk, "-S", res]
    props.getProperty("aar.res.dirs", "").split(File.pathSeparator).findAll { it }.each { cmd += ["-S", it] }
    if (assets.isDirectory()) cmd += ["-A", assets]
    def extra = (props.getProperty("aar.packages", "").split(":").findAll { it } +
                 ["com.google.firebase", "com.soltefen.mobile", "app"]).unique()
    cmd += ["--extra-packages", extra.join(":"), "-J", rDir, "-F", apk]
    run(cmd)
}

// Robolectric's temporary files stay in target/tmp (surefire's java.io.tmpdir)
new File(target, "tmp").mkdirs()

// 3. the stand-in server's certificate, for the app's host names on loopback
def serverDir = new File(target, "server")
def keystore = new File(serverDir, "server.p12")
if (!keystore.exists()) {
    serverDir.mkdirs()
    def hosts = new File(base, "stubs/server/hosts").readLines().collect { it.trim() }.findAll { it && !it.startsWith("#") }
            .collectMany { it.split(/\s+/).drop(1).toList() }.unique()
    def san = "SAN=" + (hosts.collect { "dns:" + it } + ["ip:127.0.0.1"]).join(",")
    def keytool = { List args ->
        def p = new ProcessBuilder((["keytool"] + args).collect { it.toString() }).redirectErrorStream(true).start()
        def text = p.inputStream.text
        if (p.waitFor() != 0) throw new RuntimeException("keytool failed:\n" + text)
    }
    keytool(["-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", san,
             "-validity", "3650", "-storetype", "PKCS12", "-keystore", keystore, "-storepass", "changeit", "-keypass", "changeit"])
    keytool(["-exportcert", "-alias", "server", "-keystore", keystore, "-storepass", "changeit", "-file", new File(serverDir, "server.cer")])
    keytool(["-importcert", "-noprompt", "-alias", "server", "-file", new File(serverDir, "server.cer"), "-storetype", "PKCS12",
             "-keystore", new File(serverDir, "truststore.p12"), "-storepass", "changeit"])
}
