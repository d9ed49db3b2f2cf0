// Puts the classes of every resolved AAR on the class paths and collects its resources for aapt.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.DefaultArtifact
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def out = new File(target, "aars")
def resDirs = []
def packages = [] as LinkedHashSet
def extraJars = []
def jarHandler = new DefaultArtifactHandler("jar")
jarHandler.addedToClasspath = true

project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = new File(out, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, ".done").exists()) {
        ant.unzip(src: a.file, dest: dir, overwrite: true)
        def resDir = new File(dir, "res")
        if (resDir.isDirectory()) {
            // framework-res is API 29: resources for API 30 and later name what it lacks
            resDir.listFiles().findAll { it.name =~ /-v(3\d)\b/ }.each { ant.delete(dir: it) }
            def macros = [:]
            def xmls = []
            resDir.eachFileRecurse { if (it.name.endsWith(".xml")) xmls << it }
            xmls.findAll { it.parentFile.name.startsWith("values") }.each { f ->
                def text = f.getText("UTF-8")
                // aapt 1 takes neither <id name="x"/> nor format= on android: attrs inside styleables, nor aapt2's <macro>
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                def m = text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
                while (m.find()) macros[m.group(1)] = m.group(2).trim()
                text = text.replaceAll(/(?s)<macro\b[^>]*?(\/>|>.*?<\/macro>)/, '')
                f.setText(text, "UTF-8")
            }
            // aapt 1 takes no forward @id/x: each becomes @+id/x
            xmls.findAll { it.exists() }.each { f ->
                def text = f.getText("UTF-8")
                def changed = text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
                if (!f.parentFile.name.startsWith("values")) changed = changed.replace('"@id/', '"@+id/')
                if (changed != text) f.setText(changed, "UTF-8")
            }
        }
        if (!new File(dir, "classes.jar").exists()) {
            ant.jar(destfile: new File(dir, "classes.jar"), whenmanifestonly: "create") { }
        }
        new File(dir, ".done").text = "ok"
    }
    a.file = new File(dir, "classes.jar")
    a.artifactHandler = jarHandler
    new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") }?.each { extraJars << [a, it] }
    if (new File(dir, "res").isDirectory()) resDirs << new File(dir, "res").absolutePath
    def rtxt = new File(dir, "R.txt")
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, "AndroidManifest.xml").getText("UTF-8") =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}
extraJars.each { pair ->
    def a = pair[0]; def jar = pair[1]
    def extra = new DefaultArtifact(a.groupId, a.artifactId + "-" + jar.name.replace(".jar", ""), a.version, a.scope, "jar", null, jarHandler)
    extra.file = jar
    project.artifacts << extra
}
project.properties.setProperty("aar.res.dirs", resDirs.join(File.pathSeparator))
project.properties.setProperty("aar.packages", packages.join(":"))
log.info("AARs: ${resDirs.size()} with resources, ${packages.size()} R packages")
