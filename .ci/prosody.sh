#!/bin/bash
# Chat's XMPP server: Debian's prosody on 127.0.0.1 only, plain (unencrypted) login, the two users the
# chat tests log in with. Port and domain are read from the app's settings (src/main/res/values/chat.xml).
# Runs as root; stop it with: kill "$(cat /tmp/chat-prosody/prosody.pid)"
set -euo pipefail
cd "$(dirname "$0")/.."
SETTINGS=src/main/res/values/chat.xml
PORT=$(sed -n 's:.*name="xmpp_port">\([0-9]*\)<.*:\1:p' "$SETTINGS")
DOMAIN=$(sed -n 's:.*name="xmpp_service">\([^<]*\)<.*:\1:p' "$SETTINGS")
DIR=/tmp/chat-prosody
CFG=$DIR/prosody.cfg.lua

command -v prosody >/dev/null || DEBIAN_FRONTEND=noninteractive apt-get install -y -q prosody

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; }

mkdir -p "$DIR/data" "$DIR/certs"
cat >"$CFG" <<CFG
run_as_root = true
prosody_user = "root"
interfaces = { "127.0.0.1" }
c2s_ports = { $PORT }
modules_enabled = { "roster", "saslauth", "disco", "ping" }
modules_disabled = { "s2s", "offline" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
certificates = "$DIR/certs"
data_path = "$DIR/data"
log = { info = "$DIR/prosody.log" }
VirtualHost "$DOMAIN"
CFG

prosodyctl --config "$CFG" register alice "$DOMAIN" alice-pw
prosodyctl --config "$CFG" register bob "$DOMAIN" bob-pw

if ! answers; then
    nohup prosody --config "$CFG" -F >"$DIR/stdout.log" 2>&1 &
    echo $! >"$DIR/prosody.pid"
    for _ in $(seq 100); do answers && break; sleep 0.1; done
fi
answers || { echo "prosody does not answer on 127.0.0.1:$PORT" >&2; cat "$DIR/prosody.log" "$DIR/stdout.log" >&2; exit 1; }
echo "prosody on 127.0.0.1:$PORT, domain $DOMAIN (users alice, bob)"
