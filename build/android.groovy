// Runs inside Maven (gmavenplus-plugin, phase generate-sources), after dependency resolution.
//  1. every resolved AAR (any scope, transitive): unpack classes.jar (+ libs/*.jar), res/, R.txt,
//     AndroidManifest.xml into target/aar/<group>/<artifact>/ and swap the Maven artifact's file
//     to classes.jar, so kotlinc, javac and surefire see plain jars;
//  2. aapt (v1, Debian) compiles src/main/res + every AAR's res/ into one resource table
//     (target/resources.ap_) and writes R.java for the app package and for every AAR package
//     (same ids everywhere), into target/generated-sources/aapt (added as a compile source root);
//  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes;
//  4. copies src/main/java into target/built-src (the source root), less the files that
//     build/not-built.txt lists (one path under src/main/java a line, '#' starts a comment);
//     stubs/android (stand-ins for outside Android libraries) is a main source root, and
//     stubs/server (the stand-in API server) a test source root.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def build = new File(project.build.directory)
def aarRoot = new File(build, 'aar')
def ant = new AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 1 }   // quiet

def prop = { String k, String dflt -> session.userProperties[k] ?: project.properties[k] ?: dflt }
def aapt = prop('aapt.executable', 'aapt')
def frameworkRes = prop('aapt.framework.res', '/usr/share/android-framework-res/framework-res.apk')
def minSdk = prop('android.minSdk', '23')
def targetSdk = prop('android.targetSdk', '35')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def appAssets = new File(base, 'src/main/assets')

// ---- 1. AARs -> jars
def libs = []   // [pkg, resDir, artifact] in resolution order, AARs with a non-empty R.txt
def aarAssets = []
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.extension = 'aar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def aar = a.file
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        ant.delete(dir: dir, quiet: true)
        ant.unzip(src: aar, dest: dir) {
            patternset { include(name: 'classes.jar'); include(name: 'libs/*.jar'); include(name: 'R.txt')
                         include(name: 'res/**'); include(name: 'AndroidManifest.xml'); include(name: 'assets/**') }
        }
        stamp.text = ''
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {           // AAR without code: give Maven an empty jar
        ant.jar(destfile: classes, whenmanifestonly: 'create')
    }
    def extra = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    if (extra) {                       // e.g. emoji2's libs/repackaged.jar: merge into one jar
        def merged = new File(dir, 'classes-with-libs.jar')
        if (!merged.exists()) {
            ant.jar(destfile: merged, duplicate: 'preserve') {
                zipfileset(src: classes)
                extra.each { zipfileset(src: it, excludes: 'META-INF/MANIFEST.MF') }
            }
        }
        classes = merged
    }
    a.file = classes
    a.artifactHandler = jarHandler
    if (new File(dir, 'assets').isDirectory()) aarAssets << new File(dir, 'assets')
    def rtxt = new File(dir, 'R.txt')
    def res = new File(dir, 'res')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        libs << [pkg, res.isDirectory() ? res : null, a]
    }
    n++
}
log.info("android.groovy: ${n} AARs unpacked to ${aarRoot}, ${libs.size()} with resources")

// ---- 2. aapt
def genDir = new File(build, 'generated-sources/aapt')
def apk = new File(build, 'resources.ap_')
def symDir = new File(build, 'aapt-symbols')
[genDir, symDir].each { ant.delete(dir: it, quiet: true); it.mkdirs() }
// AAR resources may use framework attributes newer than the API 29 framework-res.apk that
// Debian's aapt links against (androidx.core: <attr name="android:lStar"/>, API 31). The AAR res/
// dirs are copied to target/aar-res-filtered and rewritten there:
//   * <attr name="android:X"/> in a declare-styleable -> a private attr 'aapt1_android_X' (the
//     R.styleable field is renamed back below, so library code still finds Foo_android_X; at run
//     time that slot simply never has a value);
//   * <item name="android:X"> in styles and android:X="..." in XML files are dropped;
//   * aapt2-only syntax <id name="x"/> becomes <item type="id" name="x"/>.
// X is "unknown" when framework-res.apk does not define android:attr/X.
def fwAttrs = new HashSet()
def dump = [aapt, 'dump', 'resources', frameworkRes].execute()
def fwRes = new HashSet()   // 'type/name' of every framework resource
dump.inputStream.eachLine { l ->
    def m = l =~ /android:attr\/([A-Za-z0-9_]+)/; if (m.find()) fwAttrs << m.group(1)
    def r = l =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+)/; if (r.find()) fwRes << r.group(1)
}
dump.waitFor()
if (fwAttrs.size() < 1000) throw new org.apache.maven.plugin.MojoExecutionException("cannot read attrs of ${frameworkRes}")
def filterRoot = new File(build, 'aar-res-filtered')
def renamed = [] as TreeSet, dropped = [] as TreeSet
def pkgs = [] as LinkedHashSet
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
           '-M', manifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', apk.path,
           '--output-text-symbols', symDir.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libs.each { pkg, res, a ->
    pkgs << pkg
    if (res == null) return
    def out = new File(filterRoot, "${a.groupId}/${a.artifactId}")
    ant.delete(dir: out, quiet: true)
    ant.copy(todir: out) { fileset(dir: res) }
    out.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def t2 = t
        if (f.parentFile.name.startsWith('values')) {
            t2 = t2.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t2 = t2.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, x ->
                if (fwAttrs.contains(x)) return all
                renamed << x
                "<attr name=\"aapt1_android_${x}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
            }
            // a value that is a framework resource newer than framework-res (material3 values-v31:
            // @android:color/system_neutral1_1000): the element is dropped
            t2 = t2.replaceAll(/\s*<([a-z-]+)\s[^>]*>\s*[@?]android:([a-z]+\/[A-Za-z0-9_.]+)\s*<\/\1>/) { all, tag, r ->
                if (fwRes.contains(r)) return all
                dropped << r
                ''
            }
            t2 = t2.replaceAll(/(?s)\s*<item\s+name="android:([A-Za-z0-9_]+)"\s*>.*?<\/item>/) { all, x ->
                if (fwAttrs.contains(x)) return all
                dropped << x
                ''
            }
        } else {
            t2 = t2.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, x ->
                if (fwAttrs.contains(x)) return all
                dropped << x
                ''
            }
        }
        if (t2 != t) f.text = t2
    }
    cmd += ['-S', out.path]
}
if (renamed || dropped) log.info("android.groovy: attrs unknown to ${frameworkRes}: styleable slots kept as private attrs ${renamed}, style items/XML attributes dropped ${dropped}")
([appAssets] + aarAssets).findAll { it.isDirectory() }.each { cmd += ['-A', it.path] }
def appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
pkgs.remove(appPkg)
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
def logFile = new File(build, 'aapt.log')
logFile.text = cmd.join(' ') + '\n'
// An enum value newer than framework-res (core-splashscreen: windowLayoutInDisplayCutoutMode
// "always", API 30) is refused as "String types not allowed": that style item is dropped, in the
// filtered copy only, and aapt runs again.
int rc
def errBuf
for (int tries = 0; ; tries++) {
    def p = cmd.execute()
    def outBuf = new StringBuffer()
    errBuf = new StringBuffer()
    p.consumeProcessOutput(outBuf, errBuf)
    rc = p.waitFor()
    logFile << outBuf << errBuf
    def bad = (errBuf.toString() =~ /(\S+\.xml):\d+: error: Error: String types not allowed \(at '(android:[A-Za-z0-9_]+)'/)
    if (rc == 0 || tries > 20 || !bad.find() || !bad.group(1).startsWith(filterRoot.path)) break
    def f = new File(bad.group(1))
    f.text = f.text.replaceAll(/(?s)\s*<item\s+name="${bad.group(2)}"\s*>[^<]*<\/item>/, '')
    log.info("android.groovy: dropped ${bad.group(2)} from ${f} (a value unknown to ${frameworkRes})")
}
if (rc != 0) {
    throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit ${rc}), see ${logFile}:\n" + errBuf.toString().readLines().take(40).join('\n'))
}
if (renamed) {   // Foo_aapt1_android_X -> Foo_android_X, the name library code was compiled against
    genDir.eachFileRecurse { f ->
        if (f.name == 'R.java') f.text = f.text.replace('_aapt1_android_', '_android_')
    }
}
project.addCompileSourceRoot(genDir.path)
log.info("android.groovy: aapt -> ${apk} (R for ${appPkg} + ${pkgs.size()} library packages)")

// ---- 3. Robolectric test config
def cfg = new File(build, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
// Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; resources AND assets
// come from the .ap_ (android_merged_resources / android_merged_assets are ignored).
cfg.withWriter('UTF-8') { w ->
    w << '# generated by build/android.groovy\n'
    w << 'android_merged_manifest=' << manifest.absolutePath << '\n'
    w << 'android_resource_apk=' << apk.absolutePath << '\n'
    w << 'android_custom_package=' << appPkg << '\n'
}

// ---- 4. the sources that the build compiles
def builtSrc = new File(project.build.sourceDirectory)
def notBuilt = new File(base, 'build/not-built.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it } as Set
def srcRoot = new File(base, 'src/main/java')
ant.delete(dir: builtSrc, quiet: true)
int copied = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in notBuilt) return
    def out = new File(builtSrc, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
    copied++
}
log.info("android.groovy: ${copied} source files to ${builtSrc}, ${notBuilt.size()} left out (build/not-built.txt)")
[['stubs/android', false], ['stubs/server', true]].each { dir, test ->
    def d = new File(base, dir)
    if (!d.isDirectory()) return
    if (test) project.addTestCompileSourceRoot(d.path) else project.addCompileSourceRoot(d.path)
}
