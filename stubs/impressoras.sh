#!/bin/sh
# Stand-in printers host: installs and starts CUPS (Debian's packages) and creates the queues that
# config/parametros.xml names, each one a raw queue whose device is stubs/impressora-backend.
# Usage (as root): stubs/impressoras.sh [FOLDER]   jobs land in FOLDER (default: impressos/)
set -e
cd "$(dirname "$0")/.."
pasta="$(realpath -m "${1:-impressos}")"
if ! command -v cupsd >/dev/null || ! command -v lpr >/dev/null || [ ! -e /usr/share/cups/banners/standard ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends cups cups-bsd cups-filters >/dev/null
fi
install -m 0700 -o root -g root stubs/impressora-backend /usr/lib/cups/backend/impressora
ativo() { LC_ALL=C lpstat -r 2>/dev/null | grep -q 'is running'; }
ativo || cupsd
for i in $(seq 50); do ativo && break; sleep 0.2; done
mkdir -p "$pasta"
for fila in LaserNormal LaserContingencia Termica; do
    lpadmin -p "$fila" -E -v "impressora:$pasta" -m raw 2>/dev/null
    cupsenable "$fila"
    cupsaccept "$fila"
done
lpstat -v
